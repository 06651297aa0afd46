/*
 * Assigns the given Int to the Record's entladeStellePrio property, changing that same Record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal data object EntladeStellePrioSetter : (Record, Int) -> Unit {

	override fun invoke(r: Record, v: Int) {
        r.entladeStellePrio = v
    }
}
