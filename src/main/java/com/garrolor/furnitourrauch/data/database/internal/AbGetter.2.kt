/*
 * Returns a Teile record's ab value as a String, without modifying the record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileAbGetter : Function1<Teile.Record, String> {
    override fun invoke(r: Teile.Record): String = r.ab
}
