/*
 * Returns the kubikmeter BigDecimal of a given Auftraege record as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object KubikmeterGetter : (Auftraege.Record) -> BigDecimal {
    override fun invoke(r: Auftraege.Record): BigDecimal = r.kubikmeter
}
