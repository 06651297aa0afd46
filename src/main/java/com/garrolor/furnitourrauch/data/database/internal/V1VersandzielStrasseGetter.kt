/*
 * Reads the record's versandzielStrasse property, exposed as a plain function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V1VersandzielStrasseGetter : (Auftraege.Record) -> String {
   override fun invoke(r: Auftraege.Record): String = r.versandzielStrasse
}
