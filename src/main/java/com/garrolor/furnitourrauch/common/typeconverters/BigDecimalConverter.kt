/*
 * Converts between BigDecimal and locale-formatted text through the DecimalFormat the instance
 * holds. The companion offers a German-format instance for user input and a US-format one for
 * internal text. The format object is shared by every call on an instance, and the parse flag is
 * set on it before each use.
 */
package com.garrolor.furnitourrauch.common.typeconverters

import com.garrolor.furnitourrauch.common.data.TypeConverterInterface
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale

class BigDecimalConverter(
    val format: DecimalFormat):
    TypeConverterInterface<BigDecimal, String> {
    //STATIC
    companion object {
        val german = BigDecimalConverter(DecimalFormat.getInstance(Locale.GERMAN) as DecimalFormat)
        val us = BigDecimalConverter(DecimalFormat.getInstance(Locale.US) as DecimalFormat)

        fun getUserinput() = german
        val intern get() = us
    }

    @Throws(Exception::class)
    override fun toSelf(foreign: String): BigDecimal {
        if (foreign.isBlank())
            return BigDecimal.ZERO
        // Without this flag parseObject returns a Long or Double, and the cast below would fail;
        // with it, German "1.234,5" parses to 1234.5.
        format.isParseBigDecimal = true
        return format.parseObject(foreign) as BigDecimal
    }

    /**
     * Returns whenFailed instead of throwing on unparsable text; the overload below returns null.
     */
    fun tryToSelf(foreign: String, whenFailed: BigDecimal) : BigDecimal {
        try {
            return toSelf(foreign)
        }
        catch (e: Exception) {
            return whenFailed
        }
    }

    fun tryToSelf(foreign: String) : BigDecimal? {
        try {
            return toSelf(foreign)
        }
        catch (e: Exception) {
            return null
        }
    }

    override fun toForeign(self: BigDecimal): String {
        format.isParseBigDecimal = true
        return format.format(self)
    }
}
