/*
 * Sets the Boolean stellplatzGesetzt flag of an Auftraege.Record to the given value, replacing the
 * previous one.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object StellplatzGesetztSetter : (Auftraege.Record, Boolean) -> Unit {
    override fun invoke(receiver: Auftraege.Record, value: Boolean) {
        receiver.stellplatzGesetzt = value
    }
}
