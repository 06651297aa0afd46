/*
 * Function object that reads the Int ladefolge from an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object LadefolgeGetter : (Auftraege.Record) -> Int {
    override fun invoke(r: Auftraege.Record) = r.ladefolge
}
