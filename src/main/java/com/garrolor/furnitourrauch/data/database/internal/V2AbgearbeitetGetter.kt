/*
 * Derives the flag from the record state's isVerarbeitet rather than a stored field.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V2AbgearbeitetGetter : (Auftraege.Record) -> Boolean {
   override fun invoke(r: Auftraege.Record): Boolean = r.state.isVerarbeitet
}
