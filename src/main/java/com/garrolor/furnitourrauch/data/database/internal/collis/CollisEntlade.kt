/*
 * Top level of the colli tree for one unloading point. Its orders are found through auftraegeOf,
 * and each becomes a CollisAuftrag through collisOf. Part totals and processed counts are summed
 * across those orders to give progress.
 */
package com.garrolor.furnitourrauch.data.database.internal.collis

import com.garrolor.furnitourrauch.common.controls.progress.ProgressRange
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.Teile

class CollisEntlade(
    val entlade: Entladestellen.Record,
) {
    val collisAuftraege = mutableListOf<CollisAuftrag>()

    val teileGesamt: Int
        get() = collisAuftraege.sumOf { it.teileGesamt }

    val teileErfasstGesamt: Int
        get() = collisAuftraege.sumOf { it.teileErfasstGesamt }

    /**
     * Recomputed on each read, so it reflects state changes in the underlying parts.
     */
    val progress: ProgressRange
        get() = ProgressRange.byIndex(teileErfasstGesamt, teileGesamt)

    companion object {
        fun of(
            entlade: Entladestellen.Record,
            auftraege: List<Auftraege.Record>,
            teile: List<Teile.Record>
        ): CollisEntlade {
            return CollisEntlade(entlade).apply {
                val entladeAuftraege = entlade.auftraegeOf(auftraege)
                // Orders keep the sequence returned by auftraegeOf, and the full teile list is
                // handed to each order's collisOf.
                entladeAuftraege.forEach { auftrag ->
                    collisAuftraege.add(auftrag.collisOf(teile))
                }
            }
        }
    }
}
