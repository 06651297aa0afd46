/*
 * Reads the kubikmeter BigDecimal of an ImportAK.Record and returns it unchanged.
 */
package com.garrolor.furnitourrauch.data.database.importing

import java.math.BigDecimal

private object KubikmeterGetter : kotlin.Function1<ImportAK.Record, java.math.BigDecimal> {
  override fun invoke(r: ImportAK.Record): BigDecimal = r.kubikmeter
}
