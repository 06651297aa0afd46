/*
 * Groups part records that belong to one colli package, keyed by package position and count, and
 * reports how many of its positions hold a processed part.
 */
package com.garrolor.furnitourrauch.data.database.internal.collis

import com.garrolor.furnitourrauch.data.database.internal.Teile

/**
 * class to group related items together based on the colli package position and count
 */
class Colli {
    val positionen = mutableListOf<Position>()

    class Position(
        val stamm: Stamm,
        var teil: Teile.Record?,
    )

    data class Stamm(
        val position: Int,
        val anzahl: Int,
    ) {
        // True only when both the part's colli package position and its colli package count equal
        // this Stamm's values.
        fun isMatch(teil: Teile.Record): Boolean {
            if (teil.colliPaketPosition != position) {
                return false
            }
            return teil.colliPaketAnzahl == anzahl
        }

        companion object {
            fun ofDatabase(teil: Teile.Record): Stamm = Stamm(
                teil.colliPaketPosition, teil.colliPaketAnzahl
            )
        }
    }

    /**
     * Throws NoSuchElementException when positionen is empty.
     */
    val erstePosition: Position
        get() = positionen.first()

    val teileGesamt: Int
        get() = positionen.size

    /**
     * A position counts only if its part is present and its state reports isVerarbeitet; a null
     * teil or null state counts as not captured.
     */
    val teileErfasstGesamt: Int
        get() = positionen.count { it.teil?.state?.isVerarbeitet == true }


}
