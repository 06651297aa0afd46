/*
 * Returns the record's prodDatum Instant unchanged, as a single-argument function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

import org.threeten.bp.Instant

internal object ProdDatumGetter : (ImportAK.Record) -> Instant
{
    override fun invoke(r: ImportAK.Record): Instant = r.prodDatum
}
