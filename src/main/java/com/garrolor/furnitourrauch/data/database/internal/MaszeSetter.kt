/*
 * Overwrites a Teile record's masze string with the given value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object MaszeSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) { r.masze = v }
}
