/*
 * Writes a string into a record's versandzielOrt field through a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object VersandzielOrtSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.versandzielOrt = v
    }
}
