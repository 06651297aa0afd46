/*
 * Assigns the given threetenbp Instant to a record's prodDatum, overwriting the old value.
 */
package com.garrolor.furnitourrauch.data.database.importing

import org.threeten.bp.Instant

internal object ProdDatumSetter : (ImportAK.Record, Instant) -> Unit {
    override fun invoke(r: ImportAK.Record, v: Instant) { r.prodDatum = v }
}
