/*
 * Reads the record's versandzielPLZ property, exposed as a plain function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V1VersandzielPLZGetter : (Auftraege.Record) -> String {
   override fun invoke(r: Auftraege.Record): String = r.versandzielPLZ
}
