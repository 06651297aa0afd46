/*
 * Builds one loading list of an order. Each of the order's parts that carries this loading-list
 * number becomes its own single-position Colli, stamped with the part's package position and
 * count.
 */
package com.garrolor.furnitourrauch.data.database.internal.collis

import com.garrolor.furnitourrauch.common.controls.progress.ProgressRange
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Teile

class CollisLadeliste(
    val auftrag: Auftraege.Record,
    val ladelistenNr: String,
) {
    val collis: MutableList<Colli> = mutableListOf()

    val teileGesamt: Int
        get() = collis.sumOf { it.teileGesamt }

    val teileErfasstGesamt: Int
        get() = collis.sumOf { it.teileErfasstGesamt }

    val progress: ProgressRange
        get() = ProgressRange.byIndex(teileErfasstGesamt, teileGesamt)

    companion object {

        fun of(
            ladelistenNr: String,
            auftrag: Auftraege.Record,
            teile: List<Teile.Record>
        ): CollisLadeliste {
            // Only parts whose laufendeNummerLadeliste exactly equals ladelistenNr are kept; an
            // empty result gives a list with no collis and zero totals.
            val teileListe = auftrag.teileOf(teile).filter { it.laufendeNummerLadeliste == ladelistenNr }
            val teileClone = teileListe.toMutableList()

            return CollisLadeliste(auftrag, ladelistenNr).apply {
                // Parts sharing a Stamm are not merged here: three parts with position 1 and count
                // 3 yield three collis of one position each.
                teileListe.forEach {
                    val colli = Colli()
                    val stamm = Colli.Stamm.ofDatabase(it)
                    colli.positionen.add(Colli.Position(stamm, it))
                    teileClone.remove(it)
                    collis.add(colli)
                }
            }
        }
    }

}
