/*
 * Returns kundeNr from an ImportAK.Record, and its declared Int? type lets callers receive null.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object KundeNummerGetter : kotlin.Function1<ImportAK.Record, kotlin.Int?> {
  override fun invoke(r: ImportAK.Record) = r.kundeNr
}
