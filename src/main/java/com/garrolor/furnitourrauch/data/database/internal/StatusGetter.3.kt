/*
 * Function object that reads the Int status from an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object StatusGetter : (Auftraege.Record) -> Int {
    override fun invoke(r: Auftraege.Record) = r.status
}
