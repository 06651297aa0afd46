/*
 * Function object that stores an Int into the record's entladeStelle property.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EntladeStelleSetter : (ImportAK.Record, Int) -> Unit {
    override fun invoke(r: ImportAK.Record, i: Int) = r.run { entladeStelle = i }
}
