/*
 * Returns telefonVA from an ImportAK.Record, typed String? so the result may be null.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object TelefonVANullableGetter : kotlin.Function1<ImportAK.Record, kotlin.String?> {
  override fun invoke(r: ImportAK.Record) = r.telefonVA
}
