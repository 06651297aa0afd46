/*
 * Reads a record's kubikmeter as a BigDecimal without changing the record.
 */
package com.garrolor.furnitourrauch.data.database.importing

import java.math.BigDecimal

internal object KubikmeterGetter : (ImportAK.Record) -> BigDecimal {
    override fun invoke(r: ImportAK.Record) = r.kubikmeter
}
