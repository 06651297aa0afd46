/*
 * Returns an import record's entladeStelle value as an Int.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EntladeStelleGetter : Function1<ImportAK.Record, Int> {
    override fun invoke(r: ImportAK.Record): Int {
        return r.entladeStelle
    }
}
