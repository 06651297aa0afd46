/*
 * Assigns the given BigDecimal to the record's kilogramm property, replacing the value it held
 * before this call.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object EntladestellenCeKilogrammSetter : (Entladestellen.Record, BigDecimal) -> Unit {
    override operator fun invoke(receiver: Entladestellen.Record, p1: BigDecimal) {
        receiver.kilogramm = p1
    }
}
