/*
 * Returns the record's wegbeschreibung1 property as is, packaged as a reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object Wegbeschreibung1Getter : (Auftraege.Record) -> String {
	override fun invoke(r: Auftraege.Record) = r.wegbeschreibung1
}
