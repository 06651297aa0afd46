/*
 * Function object that reads the entladeStelle Int from an ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EntladeStelleGetter : (ImportAK.Record) -> Int {
    override fun invoke(r: ImportAK.Record): Int = r.entladeStelle
}
