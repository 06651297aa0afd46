/*
 * Returns the dateiZeile Int of the given Auftraege.Record, leaving the record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal val DateiZeileGetter: (Auftraege.Record) -> Int = { r: Auftraege.Record -> r.dateiZeile }
