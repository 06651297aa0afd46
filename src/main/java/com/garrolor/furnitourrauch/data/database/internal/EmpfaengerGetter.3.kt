/*
 * Returns the empfaenger string stored on a record, as is.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object EmpfaengerGetter : (Record) -> String {
    override fun invoke(r: Record): String = r.empfaenger
}
