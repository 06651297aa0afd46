/*
 * Reads the record's auftragNr property, exposed as a plain function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V2AuftragNrGetter : (Auftraege.Record) -> String {
   override fun invoke(r: Auftraege.Record): String = r.auftragNr
}
