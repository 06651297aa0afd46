/*
 * Writes the given non-null String into telefonKD of an ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object TelefonKDSetter : kotlin.Function2<ImportAK.Record, kotlin.String, Unit> {
  override fun invoke(r: ImportAK.Record, v: String) {
    r.telefonKD = v
  }
}
