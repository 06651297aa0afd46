/*
 * Returns the record's kubikmeter BigDecimal unchanged, as a single-argument function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

import java.math.BigDecimal

internal object KubikmeterGetter : (ImportAK.Record) -> BigDecimal
{
    override fun invoke(r: ImportAK.Record): BigDecimal = r.kubikmeter
}
