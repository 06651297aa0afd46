/*
 * Stores the given count as the record's teile value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V2TeileSetter : (Entladestellen.Record, Int) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Int) { r.teile = v }
}
