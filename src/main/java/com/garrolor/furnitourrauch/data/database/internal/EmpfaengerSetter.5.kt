/*
 * Function object that stores the given string as the record's empfaenger, in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EmpfaengerSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.empfaenger = v
    }
}
