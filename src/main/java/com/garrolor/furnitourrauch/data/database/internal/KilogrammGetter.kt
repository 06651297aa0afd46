/*
 * Reads a record's kilogramm weight as a BigDecimal; it is declared private, so only this file can
 * use it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

private data object KilogrammGetter : (Auftraege.Record) -> BigDecimal {
    override fun invoke(record: Auftraege.Record): BigDecimal = record.kilogramm
}
