/*
 * Returns the record's versandzielOrt property as is, packaged as a reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object VersandzielOrtGetter : (Auftraege.Record) -> String {
	override fun invoke(r: Auftraege.Record) = r.versandzielOrt
}
