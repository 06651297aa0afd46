/*
 * Overwrites the record's auftragNr property with the given string, in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V2AuftragNrSetter : (Auftraege.Record, String) -> Unit {
   override fun invoke(r: Auftraege.Record, v: String) {
      r.auftragNr = v
   }
}
