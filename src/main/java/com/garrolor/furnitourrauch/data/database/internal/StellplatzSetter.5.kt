/*
 * Writes the given string into the stellplatz property of an Auftraege.Record, replacing it.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object StellplatzSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(receiver: Auftraege.Record, value: String) {
        receiver.stellplatz = value
    }
}
