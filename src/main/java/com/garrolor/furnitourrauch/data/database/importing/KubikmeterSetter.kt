/*
 * Stores a BigDecimal as the kubikmeter of an ImportAK.Record, replacing the previous value.
 */
package com.garrolor.furnitourrauch.data.database.importing

import java.math.BigDecimal

private object KubikmeterSetter : kotlin.Function2<ImportAK.Record, java.math.BigDecimal, Unit> {
  override fun invoke(r: ImportAK.Record, v: BigDecimal) {
    r.kubikmeter = v
  }
}
