/*
 * Reads a record's Boolean flag from its state's isVerarbeitet property.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AbgearbeitetGetter : (Auftraege.Record) -> Boolean {
    override fun invoke(r: Auftraege.Record) = r.state.isVerarbeitet
}
