/*
 * Stores the given non-null text as the record's statusText.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V2StatusTextSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) { r.statusText = v }
}
