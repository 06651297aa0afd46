/*
 * Stores a String as the record's empfaenger, changing the given record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EmpfaengerSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.empfaenger = v
    }
}
