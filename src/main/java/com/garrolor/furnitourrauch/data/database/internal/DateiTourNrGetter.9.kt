/*
 * Returns the dateiTourNr string of a given Teile record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileDateiTourNrGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record): String = r.dateiTourNr
}
