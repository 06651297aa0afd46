/*
 * Sets a record's empfaenger to the given string; EmpfaengerGetter reads it back.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object EmpfaengerSetter : (Record, String) -> Unit {
    override fun invoke(r: Record, v: String) {
        r.empfaenger = v
    }
}
