/*
 * Reads the empfaenger String of an Entladestellen record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object EmpfaengerGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record) = r.empfaenger
}
