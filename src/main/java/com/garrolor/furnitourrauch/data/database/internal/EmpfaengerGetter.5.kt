/*
 * Function object that returns a record's empfaenger string as stored.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EmpfaengerGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record): String {
        return r.empfaenger
    }
}
