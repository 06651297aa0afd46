/*
 * Function object storing a non-null Int into a record's auftraege, though reads may give null.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object AuftraegeSetter : (Entladestellen.Record, Int) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Int) {
        r.auftraege = v
    }
}
