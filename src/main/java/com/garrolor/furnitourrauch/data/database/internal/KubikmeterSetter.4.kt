/*
 * Stores the given BigDecimal in the kubikmeter property of the passed record, returning nothing.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object KubikmeterSetter : (Auftraege.Record, BigDecimal) -> Unit {
    override fun invoke(r: Auftraege.Record, v: BigDecimal) {
        r.kubikmeter = v
    }
}
