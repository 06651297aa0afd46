/*
 * Function object assigning a string to the email property of an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EmailSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.email = v
    }
}
