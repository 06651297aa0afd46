/*
 * Writes a non-null Int into ladefolge of the given record, replacing it in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object LadefolgeSetter : (ImportAK.Record, Int) -> Unit {
    override fun invoke(record: ImportAK.Record, value: Int) {
        record.ladefolge = value
    }

}
