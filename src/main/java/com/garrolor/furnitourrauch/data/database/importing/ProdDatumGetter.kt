/*
 * Returns the prodDatum Instant held by an ImportAK.Record, declared as non-null.
 */
package com.garrolor.furnitourrauch.data.database.importing

import org.threeten.bp.Instant

private object ProdDatumGetter : kotlin.Function1<ImportAK.Record, org.threeten.bp.Instant> {
  override fun invoke(r: ImportAK.Record): Instant = r.prodDatum
}
