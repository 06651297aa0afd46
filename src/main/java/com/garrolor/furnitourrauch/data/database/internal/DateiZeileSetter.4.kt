/*
 * Assigns the supplied Int to dateiZeile of the given Auftraege.Record, changing that record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal val DateiZeileSetter: (Auftraege.Record, Int) -> Unit = { r: Auftraege.Record, i: Int -> r.dateiZeile = i }
