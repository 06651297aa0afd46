/*
 * Function object that writes a String into an Auftraege record's stellplatz.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object StellplatzSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.stellplatz = v
    }
}
