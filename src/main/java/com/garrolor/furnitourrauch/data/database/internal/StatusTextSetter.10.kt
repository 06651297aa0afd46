/*
 * Assigns the given string to the record's statusText property directly.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object StatusTextSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.statusText = v
    }
}
