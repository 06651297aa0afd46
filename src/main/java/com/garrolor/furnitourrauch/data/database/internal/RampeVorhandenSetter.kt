/*
 * Writes the given Boolean value into the rampeVorhanden property of a record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object RampeVorhandenSetter : (Entladestellen.Record, Boolean) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Boolean) {
        r.rampeVorhanden = v
    }
}
