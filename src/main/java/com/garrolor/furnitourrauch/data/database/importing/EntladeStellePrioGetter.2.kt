/*
 * Function object that returns the record's entladeStellePrio value as an Int.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EntladeStellePrioGetter : (ImportAK.Record) -> Int {
    override fun invoke(r: ImportAK.Record) = r.entladeStellePrio
}
