/*
 * Writes a string into a record's telefonKD field through a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TelefonKDSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.telefonKD = v
    }
}
