package com.garrolor.furnitourrauch.data.input.fields.fieldbase

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings

class PropDuplicate(val denyDuplicates: Boolean = false) {
    /**
     * Must be set by the owner; while null, duplicates are never reported even if denyDuplicates
     * is true.
     */
    var funHasDuplicates: (() -> Boolean)? = null

    /**
     * Validates the contents of the EditText field for the occurrence of duplicate data.
     *
     * @param input the field to check
     */
    fun validate(input: FieldEditText) {
        // Without the fallback a null check would be null rather than false; null counts as no
        // duplicates.
        if (denyDuplicates && funHasDuplicates?.invoke() ?: false) {
            throw ValidateException(
                input.view,
                Strings[
                        R.string.validator_throw_x_alreadyCollected,
                        input.displayName.display()]
            )
        }
    }
}
