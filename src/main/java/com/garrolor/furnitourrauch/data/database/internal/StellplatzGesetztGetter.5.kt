/*
 * Reads the Boolean stellplatzGesetzt flag of an Auftraege.Record as a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object StellplatzGesetztGetter : (Auftraege.Record) -> Boolean {
    override fun invoke(record: Auftraege.Record): Boolean = record.stellplatzGesetzt
}
