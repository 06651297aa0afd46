/*
 * Stores the given BigDecimal in the record's kubikmeter property, replacing whatever value it
 * held.
 */
package com.garrolor.furnitourrauch.data.database.importing

import java.math.BigDecimal

internal object KubikmeterSetter : (ImportAK.Record, BigDecimal) -> Unit
{
    override fun invoke(r: ImportAK.Record, v: BigDecimal) { r.kubikmeter = v }
}
