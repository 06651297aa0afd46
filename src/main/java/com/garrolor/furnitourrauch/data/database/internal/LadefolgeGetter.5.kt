/*
 * Returns the record's ladefolge as Int?, so callers must handle null.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object LadefolgeGetter : Function1<Auftraege.Record, Int?> {

    override fun invoke(r: Auftraege.Record): Int? = r.ladefolge

}
