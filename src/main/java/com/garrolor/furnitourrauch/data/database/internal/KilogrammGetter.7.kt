/*
 * Reads the kilogramm BigDecimal of an Entladestellen record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

private object KilogrammGetter : (Entladestellen.Record) -> BigDecimal {
    override fun invoke(r: Entladestellen.Record) = r.kilogramm
}
