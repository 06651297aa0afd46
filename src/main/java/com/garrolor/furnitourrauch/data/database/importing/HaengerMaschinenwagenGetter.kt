/*
 * Reads the haengerMaschinenwagen string from an import record as a function value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object HaengerMaschinenwagenGetter : Function1<ImportAK.Record, String> {
    override fun invoke(r: ImportAK.Record): String {
        return r.haengerMaschinenwagen
    }
}
