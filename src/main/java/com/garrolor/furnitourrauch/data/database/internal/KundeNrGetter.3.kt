/*
 * Function object that reads the Int kundeNr from an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object KundeNrGetter : (Auftraege.Record) -> Int {
    override fun invoke(r: Auftraege.Record) = r.kundeNr
}
