/*
 * Assigns the given Instant to the record's prodDatum, mutating the record in place and replacing
 * its earlier value.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record
import org.threeten.bp.Instant

private object ImportAKFieldsV6CompanionProdDatumSet : (Record, Instant) -> Unit {
    override fun invoke(r: Record, v: Instant) {
        r.prodDatum = v
    }
}
