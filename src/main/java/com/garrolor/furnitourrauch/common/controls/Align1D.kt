/*
 * Computes the offset of a child inside its parent along one axis, with one overload per numeric
 * type. The offset is zero, the full leftover space, or half of it.
 */
package com.garrolor.furnitourrauch.common.controls

import java.math.BigDecimal
import java.math.RoundingMode

enum class Align1D {
    NEAR, CENTER, FAR;

    /**
     * Integer division truncates toward zero, so CENTER with parent 11 and child 4 gives 3. A
     * child larger than its parent gives a negative offset.
     */
    fun calc(parentSize: Int, childSize: Int): Int {
        return when (this) {
            NEAR -> 0
            FAR -> parentSize - childSize
            else -> (parentSize - childSize) / 2
        }
    }

    fun calc(parentSize: Long, childSize: Long): Long {
        return when (this) {
            NEAR -> 0
            FAR -> parentSize - childSize
            else -> (parentSize - childSize) / 2
        }
    }

    fun calc(parentSize: Float, childSize: Float): Float {
        return when (this) {
            NEAR -> 0f
            FAR -> parentSize - childSize
            else -> (parentSize - childSize) / 2.0f
        }
    }

    /**
     * divide keeps the scale of the difference, so CENTER with 7 and 4 halves 3 to 1.5 and rounds
     * half-even to 2.
     */
    fun calc(parentSize: BigDecimal, childSize: BigDecimal): BigDecimal {
        return when (this) {
            NEAR -> BigDecimal.ZERO
            FAR -> parentSize - childSize
            else -> (parentSize - childSize).divide(BigDecimal(2), RoundingMode.HALF_EVEN)
        }
    }
}
