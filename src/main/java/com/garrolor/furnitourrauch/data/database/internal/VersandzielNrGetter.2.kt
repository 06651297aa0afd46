/*
 * Returns the record's Int versandzielNr property as is, packaged as a reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object VersandzielNrGetter : (Auftraege.Record) -> Int {
	override fun invoke(r: Auftraege.Record) = r.versandzielNr
}
