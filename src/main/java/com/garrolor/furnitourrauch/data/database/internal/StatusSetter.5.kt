/*
 * Writes the given integer into the status property of an Auftraege.Record, overwriting it.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object StatusSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(receiver: Auftraege.Record, value: Int) {
        receiver.status = value
    }
}
