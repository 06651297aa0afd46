/*
 * Stores the given Instant in the record's prodDatum property, replacing whatever value it held
 * before.
 */
package com.garrolor.furnitourrauch.data.database.importing

import org.threeten.bp.Instant

internal object ProdDatumSetter : (ImportAK.Record, Instant) -> Unit
{
    override fun invoke(r: ImportAK.Record, v: Instant) { r.prodDatum = v }
}
