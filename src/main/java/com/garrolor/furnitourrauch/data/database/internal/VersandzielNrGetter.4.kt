/*
 * Reads a record's versandzielNr, which may be null, as a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object VersandzielNrGetter : (Auftraege.Record) -> Int? {
    override fun invoke(r: Auftraege.Record) = r.versandzielNr
}
