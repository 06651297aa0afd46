/*
 * Sets prodDatum on an ImportAK.Record to the given Instant, replacing the value it held before.
 */
package com.garrolor.furnitourrauch.data.database.importing

import org.threeten.bp.Instant

private object ProdDatumSetter : kotlin.Function2<ImportAK.Record, org.threeten.bp.Instant, Unit> {
  override fun invoke(
    r: ImportAK.Record,
    v: Instant,
  ) {
    r.prodDatum = v
  }
}
