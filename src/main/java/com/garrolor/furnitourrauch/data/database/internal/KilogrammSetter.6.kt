/*
 * Sets the record's kilogramm to the given BigDecimal, changing the passed record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object KilogrammSetter : (Entladestellen.Record, BigDecimal) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: BigDecimal) {
        r.kilogramm = v
    }
}
