/*
 * Returns the prodDatum of a given Auftraege record as a ThreeTenBP Instant.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object ProdDatumGetter : (Auftraege.Record) -> Instant {
    override fun invoke(r: Auftraege.Record): Instant = r.prodDatum
}
