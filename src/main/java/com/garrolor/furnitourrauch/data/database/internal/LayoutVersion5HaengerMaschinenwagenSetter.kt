/*
 * Writes the given String into the record's haengerMaschinenwagen field, changing that record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object LayoutVersion5HaengerMaschinenwagenSetter : (Record, String) -> Unit {
    override fun invoke(r: Record, v: String) { r.haengerMaschinenwagen = v }
}
