/*
 * Writes a non-null number into a record's versandzielNr through a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object VersandzielNrSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(r: Auftraege.Record, v: Int) {
        r.versandzielNr = v
    }
}
