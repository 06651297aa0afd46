/*
 * Assigns the given Int to an import record's entladeStelle.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EntladeStelleSetter : Function2<ImportAK.Record, Int, Unit> {
    override fun invoke(r: ImportAK.Record, i: Int) {
        r.entladeStelle = i
    }
}
