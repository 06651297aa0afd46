/*
 * Stores the given string in a record's haengerMaschinenwagen, mutating the passed record
 * directly.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object HaengerMaschinenwagenSetter : Function2<ImportAK.Record, String, Unit> {
    override fun invoke(r: ImportAK.Record, v: String) {
        r.haengerMaschinenwagen = v
    }
}
