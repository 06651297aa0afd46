/*
 * Function object that stores an Int into an Auftraege record's status.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object StatusSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(r: Auftraege.Record, i: Int) {
        r.status = i
    }
}
