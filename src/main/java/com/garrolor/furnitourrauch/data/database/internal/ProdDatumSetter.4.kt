/*
 * Writes the given Instant into the record's prodDatum, replacing whatever value it held.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object ProdDatumSetter : (Auftraege.Record, Instant) -> Unit {
    override fun invoke(r: Auftraege.Record, v: Instant) {
        r.prodDatum = v
    }
}
