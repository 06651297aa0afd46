package com.garrolor.furnitourrauch.data.input.fields.fieldbase

import android.text.method.DigitsKeyListener
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.ifSet
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.typeconverters.BigDecimalConverter
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.ParseException

class PropDecimalValue(
    val min: BigDecimal? = null,
    val max: BigDecimal? = null,
    val decimalPlaces: Int? = null,
    val defaultValue: BigDecimal = BigDecimal.ZERO,
    val format: DecimalFormat = BigDecimalConverter.getUserinput().format
) {

    val converter = createDecimalConverter()

    /**
     * Validates the number as decimal.
     * The number can be limited to a minimum or maximum value and can be limited in the number of
     * decimal places.
     */
    fun validate(field: FieldEditText) {
        parse(field)
    }

    private fun createDecimalConverter(): BigDecimalConverter {
        // Cloned so setting maximumFractionDigits never alters the shared userinput format passed
        // in as the default.
        val newFormat = (this.format.clone() as DecimalFormat).also {
            if (decimalPlaces is Int) {
                it.maximumFractionDigits = decimalPlaces
            }
        }
        return BigDecimalConverter(newFormat.clone() as DecimalFormat)
    }

    fun setupAllowedChars(field: FieldEditText) {
        val allowedChars = StringBuilder().apply {
            append("0123456789")
            // Negative input is blocked only when a non-negative minimum is set; with no minimum
            // the minus sign is allowed.
            val noNegativeNumbersAllowed = min is BigDecimal && min >= BigDecimal.ZERO
            val format = converter.format
            // minus sign
            if (!noNegativeNumbersAllowed) {
                append(format.decimalFormatSymbols.minusSign)
            }
            // decimal point & separator
            decimalPlaces.ifSet({
                // Zero decimal places means integers only, so the separator key is left out; null
                // places allow it.
                if (it > 0) append(format.decimalFormatSymbols.decimalSeparator)
            }, {
                append(format.decimalFormatSymbols.decimalSeparator)
            })
        }.toString()

        // The key listener only limits which characters can be typed; order and count are still
        // checked by parse.
        field.editText.keyListener = DigitsKeyListener.getInstance(allowedChars)
    }

    /**
     * Parses the EditText data for the decimal and performs various checks on it.
     * @param field the field to be verified
     * @return BigDecimal or [defaultValue]
     */
    @Throws(ValidateException::class)
    fun parse(field: FieldEditText): BigDecimal {
        // No value set?
        if (field.editText.text.isEmpty()) {
            // An empty field is not an error here; emptiness is left to PropAllowEmpty or
            // PropLength.
            return defaultValue
        }

        // Both parse failure types map to the same not-a-number message.
        val enteredDecimal: BigDecimal = try {
            converter.toSelf(field.value)
        } catch (e: NumberFormatException) {
            throw ValidateException(
                field.view,
                Strings[R.string.validator_throw_x_nan, field.displayName.display()]
            )
        } catch (e: ParseException) {
            throw ValidateException(
                field.view,
                Strings[R.string.validator_throw_x_nan, field.displayName.display()]
            )
        }

        // Optional: Min check?
        min?.let {
            // Both bounds are inclusive: a value equal to min or max passes. The decimal place
            // limit is not checked here, only applied to the format.
            if (enteredDecimal < it) {
                throw ValidateException(
                    field.view,
                    Strings[R.string.validator_throw_x_exceeds_minValue, field.displayName.display()]
                )
            }
        }

        // Optional: Max check?
        max?.let {
            if (enteredDecimal > it) {
                throw ValidateException(
                    field.view,
                    Strings[R.string.validator_throw_x_exceeds_maxValue, field.displayName.display()]
                )
            }
        }

        return enteredDecimal
    }

    /**
     * Uses the converter's format, so output is rounded to decimalPlaces when that is set.
     */
    fun toString(value: BigDecimal): String = converter.toForeign(value)

    fun defaultValueToString(): String = toString(defaultValue)

    companion object {
        /**
         * Returns the largest "real" decimal number that can be output with the desired number of
         * characters.
         */
        fun maxFromLength(maxLength: Int): BigDecimal {
            // Example: maxLength 3 gives 999. Minus sign and separator are not reserved, and
            // maxLength 0 builds an empty string.
            val sb = CharArray(maxLength)
            var i = 0
            while (i < maxLength) {
                sb[i] = '9'
                i++
            }
            return BigDecimal(String(sb))
        }
    }
}
