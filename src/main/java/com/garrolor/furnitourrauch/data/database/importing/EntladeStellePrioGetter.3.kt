/*
 * Returns an import record's entladeStellePrio value as an Int.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EntladeStellePrioGetter : Function1<ImportAK.Record, Int> {
    override fun invoke(r: ImportAK.Record): Int {
        return r.entladeStellePrio
    }
}
