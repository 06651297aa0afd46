/*
 * Stores a BigDecimal in the kilogramm property of an Entladestellen record, replacing the old
 * value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

private object KilogrammSetter : (Entladestellen.Record, BigDecimal) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: BigDecimal) {
        r.kilogramm = v
    }
}
