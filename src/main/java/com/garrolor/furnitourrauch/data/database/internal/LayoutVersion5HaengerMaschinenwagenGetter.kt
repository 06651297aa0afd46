/*
 * Reads the haengerMaschinenwagen text from a record, as the version 5 layout of Auftraege needs.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object LayoutVersion5HaengerMaschinenwagenGetter : (Record) -> String {
    override fun invoke(r: Record): String = r.haengerMaschinenwagen
}
