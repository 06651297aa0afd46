/*
 * Runs a self-check of the Timeframe arithmetic through test(), which walks numbered checks in a
 * fixed order and stops at the first failure by throwing IllegalArgumentException carrying that
 * check's number. The checks cover the per-unit nanosecond constants, converting 1234 weeks down
 * to nanoseconds and back, sums of mixed units in both operand orders, six-digit decimal output of
 * a mixed sum, and negation. Intermediate values go to Logcat under LOG_TAG, and the pass message
 * is logged only once every check has held.
 */
package com.garrolor.furnitourrauch.common.data.timeframe

import android.util.Log
import com.garrolor.furnitourrauch.common.extensions.getMessage
import java.text.DecimalFormatSymbols
import java.util.Locale

class TimeframeTester {
    companion object {
        val LOG_TAG = "TimeframeTester"

        /**
         * Takes no input and returns nothing; a normal return means every check passed, while any
         * failure surfaces as an exception.
         */
        fun test() {
            // A value of 1 in each unit must carry exactly that unit's nanosecond constant, so the
            // later checks start from known scales.
            if (1.nanos.totalNanos != Timeframe.NANOS_PER_NANO) {
                throw IllegalArgumentException("test 1.1 failed")
            }
            if (1.millis.totalNanos != Timeframe.NANOS_PER_MILLI) {
                throw IllegalArgumentException("test 1.2 failed")
            }
            if (1.seconds.totalNanos != Timeframe.NANOS_PER_SECOND) {
                throw IllegalArgumentException("test 1.3 failed")
            }
            if (1.minutes.totalNanos != Timeframe.NANOS_PER_MINUTE) {
                throw IllegalArgumentException("test 1.4 failed")
            }
            if (1.days.totalNanos != Timeframe.NANOS_PER_DAY) {
                throw IllegalArgumentException("test 1.5 failed")
            }
            if (1.hours.totalNanos != Timeframe.NANOS_PER_HOUR) {
                throw IllegalArgumentException("test 1.6 failed")
            }
            if (1.weeks.totalNanos != Timeframe.NANOS_PER_WEEK) {
                throw IllegalArgumentException("test 1.7 failed")
            }

            // The span is stepped down one unit at a time so that every conversion in the chain
            // runs; tfNanos is 1234 weeks held in nanoseconds.
            val tfWeeks = 1234.weeks
            val tfNanos =
                tfWeeks.toDays.toHours.toMinutes.toSeconds.toMillis.toNanos
            // Equal values would mean the conversions left the number unchanged, so a match here
            // counts as failure.
            if (tfWeeks.value == tfNanos.value) {
                throw IllegalArgumentException("test 2.1 failed")
            }
            if (tfWeeks.toNanos.value != tfNanos.value) {
                throw IllegalArgumentException("test 2.2 failed")
            }
            // Converting the nanosecond form back must give 1234 again, so the round trip loses
            // nothing.
            if (tfWeeks.value != tfNanos.toWeeks.value) {
                throw IllegalArgumentException("test 2.3 failed")
            }
            if (tfWeeks.totalNanos != tfNanos.totalNanos) {
                throw IllegalArgumentException("test 2.4 failed")
            }

            // Each direct conversion from weeks must agree with the same conversion done from the
            // chained nanosecond form.
            if (tfWeeks.toWeeks.value != tfNanos.toWeeks.value) {
                throw IllegalArgumentException("test 3.1 failed")
            }
            if (tfWeeks.toDays.value != tfNanos.toDays.value) {
                throw IllegalArgumentException("test 3.2 failed")
            }
            if (tfWeeks.toHours.value != tfNanos.toHours.value) {
                throw IllegalArgumentException("test 3.3 failed")
            }
            if (tfWeeks.toMinutes.value != tfNanos.toMinutes.value) {
                throw IllegalArgumentException("test 3.4 failed")
            }
            if (tfWeeks.toSeconds.value != tfNanos.toSeconds.value) {
                throw IllegalArgumentException("test 3.5 failed")
            }
            if (tfWeeks.toMillis.value != tfNanos.toMillis.value) {
                throw IllegalArgumentException("test 3.6 failed")
            }
            if (tfWeeks.toNanos.value != tfNanos.toNanos.value) {
                throw IllegalArgumentException("test 3.7 failed")
            }

            // One step from the previous unit must match converting the nanosecond form, e.g. 1234
            // weeks gives 8638 days either way.
            if (tfWeeks.toWeeks.toDays.value != tfNanos.toDays.value) {
                throw IllegalArgumentException("test 4.1 failed")
            }
            if (tfWeeks.toDays.toHours.value != tfNanos.toHours.value) {
                throw IllegalArgumentException("test 4.2 failed")
            }
            if (tfWeeks.toHours.toMinutes.value != tfNanos.toMinutes.value) {
                throw IllegalArgumentException("test 4.3 failed")
            }
            if (tfWeeks.toMinutes.toSeconds.value != tfNanos.toSeconds.value) {
                throw IllegalArgumentException("test 4.4 failed")
            }
            if (tfWeeks.toSeconds.toMillis.value != tfNanos.toMillis.value) {
                throw IllegalArgumentException("test 4.5 failed")
            }
            if (tfWeeks.toMillis.toNanos.value != tfNanos.toNanos.value) {
                throw IllegalArgumentException("test 4.6 failed")
            }

            // Only checks that adding different units does not throw; the result is just logged,
            // and any exception is rethrown with the check number.
            try {
                val sumMixed = 1.minutes + 1.nanos
                Log.d(LOG_TAG, sumMixed.toString())
            } catch (e: Exception) {
                throw IllegalArgumentException(
                    "test 5.1 failed. " + e.getMessage()
                )
            }

            // Same sum with the operands swapped, so both orders of a coarser and a finer unit are
            // covered.
            try {
                val sumMixed = 1.nanos + 1.minutes
                Log.d(LOG_TAG, sumMixed.toString())
            } catch (e: Exception) {
                throw IllegalArgumentException(
                    "test 5.3 failed. " + e.getMessage()
                )
            }

            try {
                // set Locale to US, so that all Locales use decimal dot, not comma
                @Suppress("JoinDeclarationAndAssignment") val decimalFormat: java.text.DecimalFormat
                val decimalFormatSymbols: DecimalFormatSymbols
                run {
                    decimalFormat =
                        java.text.DecimalFormat.getInstance(Locale.US) as java.text.DecimalFormat
                    decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols()
                }
                // The sum is 61 seconds; the check expects it in minutes, 61 / 60 = 1.0166666…,
                // which at six decimals becomes 1.016667.
                val tfMixed = 1.minutes + 1.seconds
                val tfMixedAsDecimal = tfMixed.toBigDecimal(6)
                // The pattern forces exactly six digits after the point, and the US symbols keep
                // the separator a dot, so the text can be compared with a fixed string.
                val tfBigDecimalAsString = java.text.DecimalFormat(
                    "0.000000",
                    decimalFormatSymbols
                ).apply { isParseBigDecimal = true }.format(tfMixedAsDecimal)
                if (tfBigDecimalAsString != "1.016667") {
                    throw IllegalArgumentException(
                        "\"" + tfBigDecimalAsString + "\" != \"1.016667\""
                    )
                }
                Log.d(LOG_TAG, tfMixed.toString())
            } catch (e: Exception) {
                throw IllegalArgumentException(
                    "test 5.4 failed. " + e.getMessage()
                )
            }

            // Logged for inspection only; nothing is compared.
            Log.d(LOG_TAG, "One week = " + 1.weeks.totalNanos + " nanos.")

            // -60 s + 2 s = -58 s, i.e. -58,000,000,000 ns; the check passes only if this sum
            // equals a value built in nanoseconds.
            val negativeSum = -(1.minutes) + 2.seconds
            if (negativeSum != -(58000000000L.nanos)) {
                throw IllegalArgumentException("test 6.1 failed")
            }

            Log.d(LOG_TAG, "Test passed.")
        }
    }
}
