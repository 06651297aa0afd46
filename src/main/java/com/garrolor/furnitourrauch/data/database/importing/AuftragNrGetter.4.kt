/*
 * Exposes reading a record's auftragNr string as a reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

object AuftragNrGetter : (ImportPS.Record) -> String {
    override fun invoke(r: ImportPS.Record) = r.auftragNr
}
