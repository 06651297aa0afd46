/*
 * Assigns the given non-null String to tourNr of an ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object ImportAkTourNrSetter : kotlin.Function2<ImportAK.Record, kotlin.String, Unit> {
  override fun invoke(r: ImportAK.Record, v: String) {
    r.tourNr = v
  }
}
