/*
 * Writes the given String into the empfaenger property of an Entladestellen record, mutating it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object EmpfaengerSetter : (Record, String) -> Unit {
    override fun invoke(r: Record, v: String) { r.empfaenger = v }
}
