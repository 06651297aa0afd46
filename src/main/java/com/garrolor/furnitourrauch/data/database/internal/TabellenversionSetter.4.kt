/*
 * Ignores the version value written for a record, while AuftraegeV5TabellenversionGetter supplies
 * a constant 5 instead.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object TabellenversionSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(receiver: Auftraege.Record, value: Int) {
        /* do nothing */
    }
}
