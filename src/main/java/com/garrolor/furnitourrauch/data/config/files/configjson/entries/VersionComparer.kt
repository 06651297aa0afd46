package com.garrolor.furnitourrauch.data.config.files.configjson.entries

import com.garrolor.furnitourrauch.common.data.StringTools

/**
 * VersionComparer
 * eine besondere Version Vergleichs Funktion.
 */
class VersionComparer {

    companion object {

        //region Variablen
        /** Anzahl Elementen im ParsCount. */
        const val PARTS_SIZE = 4

        /** eine der Parts ist unbekannt. */
        const val PART_UNKNOWN = -1
        //endregion

        //region compare
        /**
         * Vergleicht ob die Version x kleiner, gleich oder größer der Version y ist.
         * Ist ein Teil unbekannt, gelten die Versionen als gleich.
         *
         * @param x Version
         * @param y Version
         * @return 1, 0 oder -1
         */
        fun compare(x: String, y: String): Int
        {
            // Both inputs always become exactly PARTS_SIZE entries, so indexing up to PARTS_SIZE
            // cannot go out of range.
            val xParts: List<Int> = toParts(x)
            val yParts: List<Int> = toParts(y)
            for (i in 0 until PARTS_SIZE) {
                val xValue = xParts[i]
                val yValue = yParts[i]
                if (xValue == PART_UNKNOWN) return 0
                if (yValue == PART_UNKNOWN) return 0
                if (xValue > yValue) return 1
                if (xValue < yValue) return -1
            }
            return 0
        }
        //endregion

        //region toParts
        /**
         * Zerlegt die Version in ihre Teile.
         *
         * @param version Version
         * @return Teile der Version, unbekannte Teile als PART_UNKNOWN
         */
        fun toParts(version: String): List<Int> {
            val parts: MutableList<Int> = ArrayList()
            for (i in 0 until PARTS_SIZE) {
                // Missing parts fall back to "*", which is not a number and so becomes
                // PART_UNKNOWN. For example, "2.5" gives [2, 5, -1, -1].
                val part = StringTools.splitValue(version, ".", i, "*").trim()
                parts.add(part.toIntOrNull() ?: PART_UNKNOWN)
            }
            return parts
        }
        //endregion

    }

}
