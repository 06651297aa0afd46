/*
 * Assigns the given non-null Int to kundeNr on an ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object KundeNummerSetter : kotlin.Function2<ImportAK.Record, kotlin.Int, Unit> {
  override fun invoke(r: ImportAK.Record, i: Int) {
    r.kundeNr = i
  }
}
