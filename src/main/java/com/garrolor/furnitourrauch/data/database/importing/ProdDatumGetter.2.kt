/*
 * Returns a record's prodDatum as a threetenbp Instant, leaving the record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.importing

import org.threeten.bp.Instant

internal object ProdDatumGetter : (ImportAK.Record) -> Instant {
    override fun invoke(r: ImportAK.Record) = r.prodDatum
}
