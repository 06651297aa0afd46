/*
 * Overwrites the record's versandzielPLZ property with the given string, in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V1VersandzielPLZSetter : (Auftraege.Record, String) -> Unit {
   override fun invoke(r: Auftraege.Record, v: String) {
      r.versandzielPLZ = v
   }
}
