/*
 * Reads a record's masze string and returns it unchanged as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object MaszeGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record): String = r.masze

}
