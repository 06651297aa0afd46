/*
 * Rejects an empty EditText when allowEmpty is false by throwing a ValidateException that carries
 * the field's view and a message naming the field.
 */
package com.garrolor.furnitourrauch.data.input.fields.fieldbase

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings

class PropAllowEmpty
(
    val allowEmpty: Boolean = true,
) {
    fun validate(input: FieldEditText) {
        // Only a zero-length text fails, so text made only of spaces counts as filled.
        if (!allowEmpty && input.editText.text.isEmpty()) {
            throw ValidateException(
                input.view,
                Strings[
                    R.string.validator_throw_x_isEmpty,
                    input.displayName.display()
                ]
            )
        }
    }
}
