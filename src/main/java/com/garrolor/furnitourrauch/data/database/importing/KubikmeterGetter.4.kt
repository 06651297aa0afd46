/*
 * Reads kubikmeter from an ImportAK.Record as a non-null BigDecimal, packaged as a function
 * object.
 */
package com.garrolor.furnitourrauch.data.database.importing

import java.math.BigDecimal

internal object KubikmeterGetter : (ImportAK.Record) -> BigDecimal {
    override fun invoke(record: ImportAK.Record): BigDecimal = record.kubikmeter
}
