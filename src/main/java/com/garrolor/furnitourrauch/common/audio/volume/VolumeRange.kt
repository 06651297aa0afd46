/*
 * Converts between a percentage and a raw volume level within the min to max span, using integer
 * arithmetic, so a round trip can lose precision.
 */
package com.garrolor.furnitourrauch.common.audio.volume

import com.garrolor.furnitourrauch.common.Between

class VolumeRange {
    var min = 0
    var max = 0

    val minmaxDelta
        get() = max - min

    fun toValueAsRaw(valueAsPercent: Int): Int {
        // For example, min 0, max 15 and 50% give 0 + 750/100 = 7. Converting 7 back gives 700/15
        // = 46.
        val result = min + ((valueAsPercent * minmaxDelta) / 100)
        return Between(min, max, false).apply(result)
    }

    fun toValueAsPercent(valueAsRaw: Int): Int {
        // A zero or negative span returns 100 and avoids dividing by zero.
        if (minmaxDelta < 1) return 100
        val result = ((valueAsRaw - min) * 100) / minmaxDelta
        return Between(0, 100, false).apply(result)
    }
}
