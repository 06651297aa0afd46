/*
 * Stores the given value as the record's status, replacing the previous one.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V2StatusSetter : (Entladestellen.Record, Int) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Int) { r.status = v }
}
