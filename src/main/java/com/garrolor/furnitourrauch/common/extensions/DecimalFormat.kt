/*
 * Builds a DecimalFormat from a pattern using the given locale's symbols instead of the default
 * locale's.
 */
package com.garrolor.furnitourrauch.common.extensions

import java.text.DecimalFormat
import java.util.Locale

inline fun DecimalFormat(pattern: String, locale: Locale): DecimalFormat {
    return (DecimalFormat.getInstance(locale) as DecimalFormat).run {
        DecimalFormat(pattern, decimalFormatSymbols)
    }
}
