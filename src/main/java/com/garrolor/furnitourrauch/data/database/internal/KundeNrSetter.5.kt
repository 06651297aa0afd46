/*
 * Writes a non-null Int into the record's kundeNr, changing the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KundeNrSetter : Function2<Auftraege.Record, Int, Unit> {

    override fun invoke(r: Auftraege.Record, v: Int): Unit = run { r.kundeNr = v }

}
