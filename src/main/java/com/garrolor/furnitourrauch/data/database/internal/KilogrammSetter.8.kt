/*
 * Function object that overwrites a record's kilogramm with the given BigDecimal, mutating that
 * record itself.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object KilogrammSetter : (Entladestellen.Record, BigDecimal) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: BigDecimal) {
        r.kilogramm = v
    }
}
