/*
 * Writes the given string into the statusText property of an Auftraege.Record, replacing it.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object StatusTextSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(receiver: Auftraege.Record, value: String) {
        receiver.statusText = value
    }
}
