/*
 * Returns the record's kilogramm BigDecimal, for use as a getter function.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object KilogrammGetter : (Entladestellen.Record) -> BigDecimal {
    override fun invoke(r: Entladestellen.Record) = r.kilogramm
}
