/*
 * Returns the record's kundeNr as Int?, so callers must handle null.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KundeNrGetter : Function1<Auftraege.Record, Int?> {

    override fun invoke(r: Auftraege.Record): Int? = r.kundeNr

}
