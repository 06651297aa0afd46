/*
 * Overwrites the record's wegbeschreibung2 property with the given string, mutating the record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V1Wegbeschreibung2Setter : (Auftraege.Record, String) -> Unit {
   override fun invoke(r: Auftraege.Record, v: String) {
      r.wegbeschreibung2 = v
   }
}
