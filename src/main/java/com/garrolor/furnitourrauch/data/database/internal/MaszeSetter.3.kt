/*
 * Writes the given string into a record's masze property, replacing the previous value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object MaszeSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.masze = v
    }
}
