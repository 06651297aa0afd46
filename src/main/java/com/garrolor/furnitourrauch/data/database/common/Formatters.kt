/*
 * Turns BigDecimal weights and volumes into display text, choosing precision by magnitude and
 * taking decimal symbols from BigDecimalConverter's user input format, optionally wrapped in a
 * unit string resource.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.typeconverters.BigDecimalConverter
import java.math.BigDecimal
import java.text.DecimalFormat

class Formatters {
	companion object {
		private fun formatLocale(pattern: String, x: BigDecimal): String {
			val format = DecimalFormat(pattern, BigDecimalConverter.getUserinput().format.decimalFormatSymbols)
			format.isParseBigDecimal = true
			return format.format(x)

		}

		fun toKilogramm(x: BigDecimal, withUnit: Boolean = true): String {
			val s = when {
				// equals also compares scale, so only a zero with scale 0 yields "0"; 0.00 goes on
				// to the pattern.
				x == BigDecimal.ZERO -> "0"
				// From 100 upward, or -100 downward, decimals are dropped: 150.4 gives "150",
				// while 12.3456 gives "12.346".
				x.abs() >= 100.toBigDecimal() -> formatLocale("0", x)
				else -> formatLocale("0.000", x)
			}
			return if (withUnit) Strings.get(R.string.common_asKilogramm, s) else s
		}

		fun toKubikmeter(x: BigDecimal, withUnit: Boolean = true): String {
			val s = when {
				x == BigDecimal.ZERO -> "0"
				x.abs() >= 100.toBigDecimal() -> formatLocale("0", x)
				else -> formatLocale("0.00", x)
			}
			return if (withUnit) Strings.get(R.string.common_asKubikmeter, s) else s
		}
	}
}
