/*
 * Writes the given string into a record's ladefolge property, replacing the previous value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileLadefolgeSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.ladefolge = v
    }
}
