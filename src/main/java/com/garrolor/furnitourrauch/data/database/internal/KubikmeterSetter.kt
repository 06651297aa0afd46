/*
 * Writes the supplied BigDecimal into a record's kubikmeter, changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

private data object KubikmeterSetter : (Auftraege.Record, BigDecimal) -> Unit {
    override fun invoke(record: Auftraege.Record, value: BigDecimal) { record.kubikmeter = value }
}
