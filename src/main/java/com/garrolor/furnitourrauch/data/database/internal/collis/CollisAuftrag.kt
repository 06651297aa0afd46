/*
 * Builds the per-order level of the colli tree. The order's parts are split by their loading-list
 * number into CollisLadeliste children. Each child's part totals and processed counts are summed
 * into this order's progress.
 */
package com.garrolor.furnitourrauch.data.database.internal.collis

import com.garrolor.furnitourrauch.common.controls.progress.ProgressRange
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Teile

class CollisAuftrag(
    val auftrag: Auftraege.Record,
) {
    val collisLadelisten = mutableListOf<CollisLadeliste>()

    val teileGesamt: Int
        get() = collisLadelisten.sumOf { it.teileGesamt }
    val teileErfasstGesamt: Int
        get() = collisLadelisten.sumOf { it.teileErfasstGesamt }

    /**
     * Recomputed on every read from the current children, so it follows changes to the parts'
     * states.
     */
    val progress: ProgressRange
        get() = ProgressRange.byIndex(teileErfasstGesamt, teileGesamt)

    companion object {
        fun of(auftrag: Auftraege.Record, teile: List<Teile.Record>): CollisAuftrag {
            val auftragsTeile = auftrag.teileOf(teile)
            // Collects distinct loading-list numbers in first-seen order, e.g. parts with "2",
            // "1", "2" give ["2", "1"].
            val ladelistenBezeichnungen = auftragsTeile.fold(mutableListOf<String>()) { acc, nr ->
                if (!acc.contains(nr.laufendeNummerLadeliste)) {
                    acc.add(nr.laufendeNummerLadeliste)
                }
                acc
            }

            return CollisAuftrag(auftrag).apply {
                ladelistenBezeichnungen.forEach { bezeichnung ->
                    collisLadelisten.add(CollisLadeliste.of(bezeichnung, auftrag, auftragsTeile))
                }
                // The sort compares Strings, so "10" sorts before "9".
                if (collisLadelisten.size > 1) {
                    collisLadelisten.sortBy { it.ladelistenNr }
                }
            }
        }

    }


}
