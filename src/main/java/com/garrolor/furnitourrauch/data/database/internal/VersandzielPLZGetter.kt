/*
 * Returns the record's versandzielPLZ property as is, packaged as a reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object VersandzielPLZGetter : (Auftraege.Record) -> String {
	override fun invoke(r: Auftraege.Record) = r.versandzielPLZ
}
