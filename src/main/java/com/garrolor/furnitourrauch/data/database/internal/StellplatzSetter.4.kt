/*
 * Writes the given String into the record's stellplatz property.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StellplatzSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.stellplatz = v
    }
}
