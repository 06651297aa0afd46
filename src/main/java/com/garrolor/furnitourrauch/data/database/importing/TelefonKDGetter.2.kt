/*
 * Reads the telefonKD string from a record without changing the record.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object TelefonKDGetter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record) = r.telefonKD
}
