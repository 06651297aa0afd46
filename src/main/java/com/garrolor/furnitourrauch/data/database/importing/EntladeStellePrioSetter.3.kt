/*
 * Assigns the given Int to a record's entladeStellePrio, modifying that record in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EntladeStellePrioSetter : Function2<ImportAK.Record, Int, Unit> {
    override fun invoke(r: ImportAK.Record, i: Int) {
        r.entladeStellePrio = i
    }
}
