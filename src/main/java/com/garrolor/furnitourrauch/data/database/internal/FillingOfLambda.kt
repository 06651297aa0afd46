/*
 * Wraps a fixed list of Teile records so each Auftraege record maps to its Filling through
 * fillingOf with that list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.states.Filling

internal class FillingOfLambda(private val teile: List<Teile.Record>) : (Auftraege.Record) -> Filling {
    override fun invoke(auftrag: Auftraege.Record) = auftrag.fillingOf(teile)
}
