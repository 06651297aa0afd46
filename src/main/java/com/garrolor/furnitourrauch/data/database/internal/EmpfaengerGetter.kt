/*
 * Returns the empfaenger String of an Entladestellen record directly, with no conversion.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object EmpfaengerGetter : (Record) -> String {
    override fun invoke(r: Record): String = r.empfaenger
}
