/*
 * Function object that reads the kubikmeter BigDecimal from an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

private object KubikmeterGetter : (Auftraege.Record) -> BigDecimal {
    override fun invoke(r: Auftraege.Record): BigDecimal = r.kubikmeter
}
