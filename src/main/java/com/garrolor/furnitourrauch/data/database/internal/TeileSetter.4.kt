/*
 * Writes the given integer into the teile property of an Auftraege.Record, overwriting it.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object TeileSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(receiver: Auftraege.Record, value: Int) {
        receiver.teile = value
    }
}
