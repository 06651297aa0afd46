/*
 * Holds an integer span from start to end, with its signed distance (end minus start) fixed at
 * construction and flags for its sign; the companion builds spans and widens or narrows one span
 * by another.
 */
package com.garrolor.furnitourrauch.common.controls

class Way(val start: Int, val end: Int){
    val distance = end - start
    val isNone get() = (start == 0) and (end == 0)
    @JvmName("isNoneFn") fun isNone() = isNone
    val isDistanceZero get() = distance == 0
    val isDistanceNonZero get() = distance != 0
    val isDistancePositive get() = distance > 0
    val isDistanceNegative get() = distance < 0
    companion object {

        val none = Way(0, 0)

        fun fromDistance(start: Int, distance: Int) = Way(start, distance + start)


        /**
         * Example: inflate(Way(5, 10), Way(2, 3)) gives Way(3, 13), and deflate undoes it.
         */
        fun inflate(a: Way, b: Way) : Way {
            return Way(a.start - b.start, a.end + b.end)
        }

        fun deflate(a: Way, b: Way) : Way {
            return Way(a.start + b.start, a.end - b.end)
        }

    }
}
