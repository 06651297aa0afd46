/*
 * Parses a Long from a field's text and enforces an inclusive min..max range. Empty text yields
 * defaultValue. Non-numeric or out-of-range input throws ValidateException with a localized
 * message naming the field.
 */
package com.garrolor.furnitourrauch.data.input.fields.fieldbase

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings

class PropLongValue(
     val min: Long = Long.MIN_VALUE,
     val max: Long = Long.MAX_VALUE,
     var defaultValue: Long = 0
) {
    /**
     * Validation is just parsing with the result discarded, so it fails in exactly the same cases.
     */
    public fun validate(field: FieldEditText){
        parse(field)
    }

    public fun parse(field: FieldEditText):Long{
        val text = field.editText.text
        if (text.isEmpty()){
            return defaultValue
        }
        val value: Long
        try {
            value = field.value.toLong()
        }
        catch (e: NumberFormatException) {
            throw ValidateException(field.view, Strings.get(R.string.validator_throw_x_nan, field.displayName.display()))
        }
        // Both bounds are inclusive: with min = 1, an input of 1 passes and 0 throws.
        if (value < min){
            throw ValidateException(field.view, Strings.get(R.string.validator_throw_x_exceeds_minValue, field.displayName.display()))
        }
        if (value > max){
            throw ValidateException(field.view, Strings.get(R.string.validator_throw_x_exceeds_maxValue, field.displayName.display()))
        }
        return value
    }
}
