/*
 * Function object that stores an Int into the record's entladeStellePrio property.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EntladeStellePrioSetter : (ImportAK.Record, Int) -> Unit {
    override fun invoke(r: ImportAK.Record, i: Int) = r.run { entladeStellePrio = i }
}
