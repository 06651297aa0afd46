/*
 * Replaces dateiTourNr on the given Auftraege.Record with the supplied String value, in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal val DateiTourNrSetter: (Auftraege.Record, String) -> Unit = { r: Auftraege.Record, v: String -> r.dateiTourNr = v }
