/*
 * Assigns the given BigDecimal to a record's kubikmeter, overwriting the value it held.
 */
package com.garrolor.furnitourrauch.data.database.importing

import java.math.BigDecimal

internal object KubikmeterSetter : (ImportAK.Record, BigDecimal) -> Unit {
    override fun invoke(r: ImportAK.Record, v: BigDecimal) { r.kubikmeter = v }
}
