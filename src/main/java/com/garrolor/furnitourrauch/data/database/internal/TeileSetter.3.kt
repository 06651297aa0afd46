/*
 * Writes a non-null count into a record's teile field through a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TeileSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(r: Auftraege.Record, i: Int) {
        r.teile = i
    }
}
