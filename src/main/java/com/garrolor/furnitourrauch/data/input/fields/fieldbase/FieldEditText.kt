/*
 * Wraps an EditText so that callers read and write its content as a String through value.
 */
package com.garrolor.furnitourrauch.data.input.fields.fieldbase

import android.widget.EditText
import com.garrolor.furnitourrauch.common.extensions.ifSet

class FieldEditText (
    val editText: EditText,
    displayName: DisplayText
) : FieldView(editText, displayName) {
    var value: String
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
        }

    /**
     * ifSet picks either the given text or, in its second branch, the field's current text.
     */
    fun textOrValue(text: String?): String = text.ifSet({ it }, { value })
}
