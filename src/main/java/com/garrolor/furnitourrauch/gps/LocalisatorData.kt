/*
 * Pairs a location fix with its provider and the instant it was taken, and renders its
 * coordinates, bearing and speed as display text. Bearing and speed are null when the fix does not
 * report them, and their text getters then show "-". currently and isCurrently decide whether the
 * fix is still young enough to use.
 */
package com.garrolor.furnitourrauch.gps

import android.location.Location
import com.garrolor.furnitourrauch.common.data.timeframe.Timeframe
import com.garrolor.furnitourrauch.common.extensions.ifSet
import com.garrolor.furnitourrauch.common.extensions.iIf
import org.threeten.bp.Instant
import java.text.DecimalFormat

class LocalisatorData(val provider: String, val location: Location, val timestamp: Instant) {
    fun currently(maxAged: Timeframe): LocalisatorData? = if (isCurrently(timestamp, maxAged)) {
        this
    } else {
        null
    }

    val latitudeText
        get() = location.latitude.run { printPosition(this) }
    val longitudeText
        get() = location.longitude.run { printPosition(this) }
    val bearing: Float?
        get() = iIf(location.hasBearing(), { location.bearing }) { null }

    val bearingText
        get() = bearing.run { ifSet(this, Companion::printBearing) { "-" } }

    // speed is reported in m/s
    val speedKmh: Float?
        get() = iIf(location.hasSpeed(), { location.speed * 3.6f }) { null }

    val speedKmhText
        get() = speedKmh.run { ifSet(this, Companion::printSpeedKmh) { "-" } }

    companion object {
        /**
         * The pattern always adds a sign and six decimals, so 48.1 prints "+48.100000" and -7.5
         * prints "-07.500000".
         */
        private fun printPosition(value: Double) =
            DecimalFormat("+00.000000;-00.000000").format(value)

        /**
         * Pads to three digits with no decimals, so 5.4f prints "005°".
         */
        internal fun printBearing(value: Float) = "${
            DecimalFormat("000").format(value)
        }\u00b0"

        internal fun printSpeedKmh(kmh: Float) = "${
            DecimalFormat("0.0").format(kmh)
        } km/h"

        /**
         * True only while timestamp plus maxAged is strictly after now, so a fix exactly maxAged
         * old counts as stale.
         */
        fun isCurrently(timestamp: Instant, maxAged: Timeframe): Boolean =
            (timestamp.plusMillis(maxAged.toMillis.long).compareTo(Instant.now()) > 0)
    }
}
