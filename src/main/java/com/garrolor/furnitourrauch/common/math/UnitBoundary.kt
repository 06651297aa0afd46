/*
 * Maps a value between min and max onto a clamped 0..1 fraction and back, and chains two
 * boundaries to carry a value from one range to another.
 */
package com.garrolor.furnitourrauch.common.math

import com.garrolor.furnitourrauch.common.Between

/**
 * Defines a boundary with [min] and [max] values.
 * If possible this boundary can also convert a value to a percentage the other way round.
 */
class UnitBoundary(val min: Float, val max: Float) {
    val deltaMax: Float = max - min
    val isInverted: Boolean = (deltaMax) < 0f
    /**
     * this is false if min is equal to max
     */
    val canCalculate: Boolean = deltaMax != 0f
    val between: Between<Float> = Between(min, max, true)


    fun deltaValue(value: Float) = value - min

    fun percentage(value: Float): Float {
        if (!canCalculate) return 0f
        val ratio = deltaValue(value) / deltaMax
        return when {
            // Values outside the range are clamped: with min 10 and max 20, the value 25 gives a
            // ratio of 1.5, so 1 is returned.
            ratio <= 0f -> 0f
            ratio >= 1f -> 1f
            else -> ratio
        }
    }

    fun toWorld(unitValue: Float) = percentage(unitValue)
    /**
     * The result is not clamped: with min 10 and max 20, 0.5 gives 15 and 2 gives 30.
     */
    fun toUnit(worldValue: Float) = min + (worldValue * deltaMax)
    companion object {
        fun transform(from: UnitBoundary, to: UnitBoundary, fromValue: Float) =
            to.toUnit(from.toWorld(fromValue))
    }
}
