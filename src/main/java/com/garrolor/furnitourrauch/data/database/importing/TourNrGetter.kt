/*
 * Reads tourNr from an ImportAK.Record as a String? that may be null.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object ImportAKRecordTourNrGetter : kotlin.Function1<ImportAK.Record, kotlin.String?> {
  override fun invoke(r: ImportAK.Record) = r.tourNr
}
