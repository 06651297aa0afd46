/*
 * Exposes the record's kubikmeter property as a function object that returns that BigDecimal
 * unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object EntladestellenCeKubikmeterGetter : (Entladestellen.Record) -> BigDecimal {
    override operator fun invoke(receiver: Entladestellen.Record): BigDecimal = receiver.kubikmeter
}
