/*
 * Function object that reads the kubikmeter BigDecimal from an Auftraege.Record, with an explicit
 * return type.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object KubikmeterGetter : (Auftraege.Record) -> BigDecimal{
    override fun invoke(record: Auftraege.Record): BigDecimal = record.kubikmeter
}
