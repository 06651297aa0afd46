/*
 * Writes a non-null String into ladefolge2 of the given record, replacing it in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object Ladefolge2Setter : (ImportAK.Record, String) -> Unit {
    override fun invoke(record: ImportAK.Record, value: String) {
        record.ladefolge2 = value
    }
}
