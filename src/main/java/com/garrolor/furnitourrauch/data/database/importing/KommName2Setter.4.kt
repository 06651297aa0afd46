/*
 * Writes a non-null String into kommName2 of the given record, replacing it in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object KommName2Setter : (ImportAK.Record, String) -> Unit {
    override fun invoke(record: ImportAK.Record, value: String) {
        record.kommName2 = value
    }
}
