/*
 * Writes the given String into the record's statusText property.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusTextSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.statusText = v
    }
}
