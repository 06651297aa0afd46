/*
 * Reads a record's prodDatum as an org.threeten.bp Instant, handing back the stored value without
 * conversion.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record
import org.threeten.bp.Instant

private object ImportAKFieldsV6CompanionProdDatumGet : (Record) -> Instant { override fun invoke(r: Record): Instant = r.prodDatum }
