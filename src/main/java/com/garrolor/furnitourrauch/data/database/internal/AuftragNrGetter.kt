/*
 * Reads the auftragNr String from an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AuftragNrGetter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record) = r.auftragNr
}
