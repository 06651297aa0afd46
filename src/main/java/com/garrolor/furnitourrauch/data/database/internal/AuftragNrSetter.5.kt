/*
 * Function object that overwrites a Teile record's auftragNr with the given string.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AuftragNrSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.auftragNr = v
    }
}
