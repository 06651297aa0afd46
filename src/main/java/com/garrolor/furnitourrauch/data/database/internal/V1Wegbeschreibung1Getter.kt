/*
 * Reads the record's wegbeschreibung1 property, exposed as a plain function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V1Wegbeschreibung1Getter : (Auftraege.Record) -> String {
   override fun invoke(r: Auftraege.Record): String = r.wegbeschreibung1
}
