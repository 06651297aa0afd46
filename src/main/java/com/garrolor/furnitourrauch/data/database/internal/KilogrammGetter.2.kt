/*
 * Reads the record's kilogramm as a BigDecimal, leaving the record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

private object KilogrammGetter : (Auftraege.Record) -> BigDecimal {
    override fun invoke(r: Auftraege.Record): BigDecimal = r.kilogramm
}
