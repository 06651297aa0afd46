/*
 * Overwrites a record's email with the given String value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EmailSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.email = v
    }
}
