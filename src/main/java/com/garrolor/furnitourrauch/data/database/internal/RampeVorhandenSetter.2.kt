/*
 * Stores the given Boolean into the record's rampeVorhanden field, changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object RampeVorhandenSetter : (Entladestellen.Record, Boolean) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Boolean) {
        r.rampeVorhanden = v
    }
}
