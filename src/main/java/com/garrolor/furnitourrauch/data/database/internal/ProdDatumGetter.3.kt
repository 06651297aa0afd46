/*
 * Function object that reads the prodDatum Instant from an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object ProdDatumGetter : (Auftraege.Record) -> Instant {
    override fun invoke(r: Auftraege.Record) = r.prodDatum
}
