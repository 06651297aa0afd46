/*
 * Normalizes tour ID strings by trimming, and compares them ignoring letter case.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.common.CompareObject

class TourID {
    companion object {
        fun format(x: String) : String{
            return x.trim()
        }

        /**
         * Comparison does not trim, so "ab1" matches "AB1" but " ab1" does not unless passed
         * through format first.
         */
        fun isSame(x: String?, y: String?): Boolean {
            return compare(x, y) == 0
        }

        // Case-insensitive comparison; null handling is left to CompareObject.
        fun compare(x: String?, y: String?): Int {
            return CompareObject.compareNullable(x, y) { xr: String, yr: String -> xr.compareTo(yr, ignoreCase = true) }
        }
    }
}
