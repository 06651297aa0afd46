/*
 * Stores the given String in the record's email property, overwriting the earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object EmailSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.email = v
    }
}
