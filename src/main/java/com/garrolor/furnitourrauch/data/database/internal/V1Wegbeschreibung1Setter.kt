/*
 * Overwrites the record's wegbeschreibung1 property with the given string, mutating the record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V1Wegbeschreibung1Setter : (Auftraege.Record, String) -> Unit {
   override fun invoke(r: Auftraege.Record, v: String) {
      r.wegbeschreibung1 = v
   }
}
