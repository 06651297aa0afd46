/*
 * Overwrites telefonVA of an ImportAK.Record with the given non-null String.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object TelefonVARecordSetter : kotlin.Function2<ImportAK.Record, kotlin.String, Unit> {
  override fun invoke(r: ImportAK.Record, v: String) {
    r.telefonVA = v
  }
}
