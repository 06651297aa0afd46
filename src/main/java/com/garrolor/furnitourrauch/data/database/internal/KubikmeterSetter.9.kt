/*
 * Writes a BigDecimal into an Entladestellen record's kubikmeter field, as a setter function
 * object.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object KubikmeterSetter : (Entladestellen.Record, BigDecimal) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: BigDecimal) {
        r.kubikmeter = v
    }
}
