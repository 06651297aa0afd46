/*
 * Holds a width and height pair that may be negative.
 */
package com.garrolor.furnitourrauch.common.controls

data class Area(val width: Int, val height: Int) {
    /**
     * Negative sizes count as filled; only a zero dimension makes it empty.
     */
    fun isFilled(): Boolean {
        return (width != 0).and(height != 0)
    }

    fun isEmpty(): Boolean {
        return isFilled().not()
    }

    /**
     * Example: (-3, 5) becomes (0, 5).
     */
    fun toPositiveOnly(): Area {
        return Area(
            Integer.max(0, width),
            Integer.max(0, height)
        )
    }
}
