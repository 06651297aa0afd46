/*
 * Reads the empfaenger value of a record, so it can be passed as a getter function.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EmpfaengerGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record) = r.empfaenger
}
