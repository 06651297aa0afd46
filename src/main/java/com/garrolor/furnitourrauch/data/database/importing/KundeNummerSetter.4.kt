/*
 * Writes a non-null Int into kundeNr of the given record, replacing it in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object KundeNummerSetter : (ImportAK.Record, Int) -> Unit {
    override fun invoke(record: ImportAK.Record, value: Int) {
        record.kundeNr = value
    }

}
