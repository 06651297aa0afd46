/*
 * Reads the ladefolge Int from a record without modifying the record.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object LadefolgeGetter : (ImportAK.Record) -> Int {
    override fun invoke(r: ImportAK.Record) = r.ladefolge
}
