/*
 * Writes a Boolean into an Entladestellen record's rampeVorhanden field as a setter function.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object RampeVorhandenSetter : (Entladestellen.Record, Boolean) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Boolean) {
        r.rampeVorhanden = v
    }
}
