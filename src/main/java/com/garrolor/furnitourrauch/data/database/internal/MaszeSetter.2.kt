/*
 * Overwrites the record's masze string with the passed value in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object MaszeSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.masze = v
    }
}
