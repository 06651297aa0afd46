/*
 * Returns the dateiTourNr String of the given Auftraege.Record without changing the record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal val DateiTourNrGetter: (Auftraege.Record) -> String = { r: Auftraege.Record -> r.dateiTourNr }
