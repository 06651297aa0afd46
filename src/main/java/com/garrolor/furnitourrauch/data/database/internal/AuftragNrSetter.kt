/*
 * Overwrites a record's auftragNr with the given String value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AuftragNrSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.auftragNr = v
    }
}
