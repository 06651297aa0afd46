/*
 * Stores the given non-null String in versandzielName1 of an ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object VersandzielName1Setter : kotlin.Function2<ImportAK.Record, kotlin.String, Unit> {
  override fun invoke(r: ImportAK.Record, v: String) {
    r.versandzielName1 = v
  }
}
