/*
 * Writes the given string into the ptvTourId property of an Auftraege.Record, replacing its
 * previous value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object PtvTourIdSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(receiver: Auftraege.Record, value: String) {
        receiver.ptvTourId = value
    }
}
