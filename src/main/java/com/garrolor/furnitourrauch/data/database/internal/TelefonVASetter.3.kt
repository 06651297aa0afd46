/*
 * Writes a string into a record's telefonVA field through a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TelefonVASetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.telefonVA = v
    }
}
