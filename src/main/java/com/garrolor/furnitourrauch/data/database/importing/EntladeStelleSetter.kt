/*
 * Function object that assigns a given Int to an ImportAK.Record's entladeStelle property.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EntladeStelleSetter : (ImportAK.Record, Int) -> Unit {
    override fun invoke(r: ImportAK.Record, i: Int) {
        r.entladeStelle = i
    }
}
