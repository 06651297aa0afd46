/*
 * Function object that returns the record's entladeStelle value as an Int.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EntladeStelleGetter : (ImportAK.Record) -> Int {
    override fun invoke(r: ImportAK.Record) = r.entladeStelle
}
