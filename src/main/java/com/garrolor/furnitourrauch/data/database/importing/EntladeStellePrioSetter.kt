/*
 * Function object that assigns a given Int to an ImportAK.Record's entladeStellePrio property.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EntladeStellePrioSetter : (ImportAK.Record, Int) -> Unit {
    override fun invoke(r: ImportAK.Record, i: Int) {
        r.entladeStellePrio = i
    }
}
