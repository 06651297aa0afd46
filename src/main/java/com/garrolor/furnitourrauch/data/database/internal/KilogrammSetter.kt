/*
 * Replaces a record's kilogramm with the supplied BigDecimal, changing the record directly.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

private data object KilogrammSetter : (Auftraege.Record, BigDecimal) -> Unit {
    override fun invoke(record: Auftraege.Record, value: BigDecimal) { record.kilogramm = value }
}
