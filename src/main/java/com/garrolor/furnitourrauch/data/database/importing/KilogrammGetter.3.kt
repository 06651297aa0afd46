/*
 * Returns the kilogramm BigDecimal held by an import record, so callers can use it as a function
 * value.
 */
package com.garrolor.furnitourrauch.data.database.importing

import java.math.BigDecimal

internal object KilogrammGetter : Function1<ImportAK.Record, BigDecimal> {
    override fun invoke(r: ImportAK.Record): BigDecimal {
        return r.kilogramm
    }
}
