package com.garrolor.furnitourrauch.data.input.fields.fieldbase

import android.text.InputFilter
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.LangText
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.validation.ValidateException

/**
 * allowEmpty defaults to true only when min is 0; with the default min of 1 an empty value fails.
 */
class PropLength(
    /** minimum input length */
    val min: Int = 1,
    /** maximum input length */
    val max: Int = 50,
    val allowEmpty: Boolean = min == 0
) {

    /**
     * Appended to existing filters so other filters stay active. Calling this twice adds a second
     * length filter.
     */
    fun initialize(field: FieldEditText) {
        // Setup maxLength
        field.editText.filters = field.editText.filters.plus(
            InputFilter.LengthFilter(max)
        )
    }

    /**
     * string length validator
     *
     * Checks [value] for emptiness and compares its length with [min] and [max].
     *
     * @param value       string to be verified
     * @param displayName name of the field used in the failure text
     * @return success, or a failure holding the error text
     */
    fun check(
        value: String,
        displayName: LangText,
    ): ResultData<Unit, LangText> {
        // Check empty
        if (value.isEmpty()) {
            // An allowed empty value succeeds even when min is above 0, since the length checks
            // are skipped.
            if (!allowEmpty) {
                return ResultData.newFailure(
                    LangText.byResArgs(
                        R.string.validator_throw_x_isEmpty, displayName
                    )
                )
            }
        } else {
            // Check minimum length
            if (min > 0 && value.length < min) {
                return ResultData.newFailure(
                    LangText.byResArgs(
                        R.string.validator_throw_x_exceeds_minLength, displayName
                    )
                )
            }
            // Check maximum length
            if (max < Int.MAX_VALUE && value.length > max) {
                return ResultData.newFailure(
                    LangText.byResArgs(
                        R.string.validator_throw_x_exceeds_maxLength, displayName
                    )
                )
            }
        }

        return ResultData.newSuccess(Unit)
    }

    /**
     * String Length Validator.
     *
     * Checks [text], or the field's value if [text] is null, with [check].
     *
     * @param field EditText that is checked.
     * @param text  optional text to check instead of the field's value
     *
     * @throws ValidateException Throws ValidateException.
     */
    @Throws(ValidateException::class)
    fun validate(field: FieldEditText, text: String? = null) {
        // A failure is turned into an exception carrying the failure text and the field's view.
        check(field.textOrValue(text), field.displayName.toLangText())
            .withFailure { throw ValidateException(field.view, it.getFailure().text) }
    }
}
