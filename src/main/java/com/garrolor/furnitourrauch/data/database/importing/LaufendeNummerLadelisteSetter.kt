/*
 * Writes a non-null String into laufendeNummerLadeliste of the given record, replacing it in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object LaufendeNummerLadelisteSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(record: ImportAK.Record, value: String) {
        record.laufendeNummerLadeliste = value
    }
}
