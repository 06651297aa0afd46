/*
 * Exposes the record's kilogramm property as a function object that returns that BigDecimal
 * unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object EntladestellenCeKilogrammGetter : (Entladestellen.Record) -> BigDecimal {
    override operator fun invoke(receiver: Entladestellen.Record): BigDecimal = receiver.kilogramm
}
