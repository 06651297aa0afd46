/*
 * Sets the record's stellplatzGesetzt flag to the given Boolean value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StellplatzGesetztSetter :
    (Auftraege.Record, Boolean) -> Unit {
    override fun invoke(r: Auftraege.Record, v: Boolean) {
        r.stellplatzGesetzt = v
    }
}
