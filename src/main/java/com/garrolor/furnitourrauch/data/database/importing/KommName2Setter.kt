/*
 * Writes the given String into kommName2 of an ImportAK.Record, replacing any earlier value.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object KommName2Setter : kotlin.Function2<ImportAK.Record, kotlin.String, Unit> {
  override fun invoke(r: ImportAK.Record, v: String) {
    r.kommName2 = v
  }
}
