/*
 * Stores a String value in an Entladestellen record's empfaenger property.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object EmpfaengerSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.empfaenger = v
    }
}
