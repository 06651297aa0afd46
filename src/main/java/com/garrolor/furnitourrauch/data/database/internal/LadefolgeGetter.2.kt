/*
 * Function object that reads the ladefolge Int from an Auftraege.Record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object LadefolgeGetter : (Auftraege.Record) -> Int{
    override fun invoke(record: Auftraege.Record) = record.ladefolge
}
