/*
 * Writes a non-null String into kommName1 of the given record, replacing it in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object KommName1Setter : (ImportAK.Record, String) -> Unit {
    override fun invoke(record: ImportAK.Record, value: String) {
        record.kommName1 = value
    }

}
