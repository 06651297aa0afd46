/*
 * Returns the record's versandzielName2 property as is, packaged as a reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object VersandzielName2Getter : (Auftraege.Record) -> String {
	override fun invoke(r: Auftraege.Record) = r.versandzielName2
}
