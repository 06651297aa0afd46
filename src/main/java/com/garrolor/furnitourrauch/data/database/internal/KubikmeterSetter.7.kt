/*
 * Sets the record's kubikmeter to the given BigDecimal, changing the passed record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object KubikmeterSetter : (Entladestellen.Record, BigDecimal) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: BigDecimal) {
        r.kubikmeter = v
    }
}
