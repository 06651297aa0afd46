/*
 * Writes the given string into a record's laufendeNummerLadeliste property, replacing whatever it
 * held before.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileLaufendeNummerLadelisteSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.laufendeNummerLadeliste = v
    }
}
