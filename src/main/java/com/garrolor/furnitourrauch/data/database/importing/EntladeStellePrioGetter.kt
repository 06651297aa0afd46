/*
 * Function object that reads the entladeStellePrio Int from an ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EntladeStellePrioGetter : (ImportAK.Record) -> Int {
    override fun invoke(r: ImportAK.Record): Int = r.entladeStellePrio
}
