/*
 * Returns the record's versandzielStrasse property as is, packaged as a reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object VersandzielStrasseGetter : (Auftraege.Record) -> String {
	override fun invoke(r: Auftraege.Record) = r.versandzielStrasse
}
