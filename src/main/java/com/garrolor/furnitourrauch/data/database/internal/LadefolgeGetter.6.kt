/*
 * Reads a record's ladefolge string and returns it unchanged as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileLadefolgeGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record): String = r.ladefolge

}
