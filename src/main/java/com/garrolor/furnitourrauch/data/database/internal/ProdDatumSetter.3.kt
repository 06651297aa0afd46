/*
 * Function object that writes an Instant into an Auftraege record's prodDatum.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object ProdDatumSetter : (Auftraege.Record, Instant) -> Unit {
    override fun invoke(r: Auftraege.Record, v: Instant) {
        r.prodDatum = v
    }
}
