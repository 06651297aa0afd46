/*
 * Function object that reads the Boolean stellplatzGesetzt flag from an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object StellplatzGesetztGetter : (Auftraege.Record) -> Boolean {
    override fun invoke(r: Auftraege.Record) = r.stellplatzGesetzt
}
