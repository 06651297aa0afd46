/*
 * Reads the record's stellplatzGesetzt flag as a plain function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StellplatzGesetztGetter :
    (Auftraege.Record) -> Boolean {
    override fun invoke(r: Auftraege.Record): Boolean = r.stellplatzGesetzt
}
