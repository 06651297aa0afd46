/*
 * Function object that stores a BigDecimal into kubikmeter of the given Auftraege.Record, mutating
 * that record in place and returning Unit.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object KubikmeterSetter : (Auftraege.Record, BigDecimal) -> Unit {
    override fun invoke(record: Auftraege.Record, value: BigDecimal) {
        record.kubikmeter = value
    }
}
