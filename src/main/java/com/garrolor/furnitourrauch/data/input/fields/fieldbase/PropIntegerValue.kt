package com.garrolor.furnitourrauch.data.input.fields.fieldbase

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings

class PropIntegerValue(
    val min: Int = Int.MIN_VALUE,
    val max: Int = Int.MAX_VALUE,
    var defaultValue: Int = 0
) {
    /**
     * Validates a number.
     * Set minimum or maximum value to also check the value
     * @param field the field to be verified
     */
    fun validate(
        field: FieldEditText
    ) {
        // The parsed value is discarded; only the thrown exception matters.
        parse(field)
    }

    /**
     * Checks the data in the EditText field and returns it as a number (Int).
     * @param field the field to check
     * @return number or given default value
     */
    @Throws(ValidateException::class)
    fun parse(field: FieldEditText): Int {
        // No value set?
        if (field.editText.text.isEmpty()) {
            // Empty input yields defaultValue without checking it against min and max.
            return defaultValue
        }

        // Parse int
        val intValue = try {
            // toInt rejects decimals, spaces and values beyond the Int range, all reported as not
            // a number.
            field.value.toInt()
        } catch (e: NumberFormatException) {
            throw ValidateException(
                field.view,
                Strings[R.string.validator_throw_x_nan, field.displayName.display()]
            )
        }

        // Min check
        if (intValue < min) {
            throw ValidateException(
                field.view,
                Strings[R.string.validator_throw_x_exceeds_minValue, field.displayName.display()]
            )
        }

        // Max check
        if (intValue > max) {
            throw ValidateException(
                field.view,
                Strings[R.string.validator_throw_x_exceeds_maxValue, field.displayName.display()]
            )
        }

        return intValue
    }
}
