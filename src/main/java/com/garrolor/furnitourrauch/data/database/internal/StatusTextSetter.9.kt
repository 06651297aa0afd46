/*
 * Writes the given string into a Teile record's statusText property, replacing its value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusTextSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.statusText = v
    }
}
