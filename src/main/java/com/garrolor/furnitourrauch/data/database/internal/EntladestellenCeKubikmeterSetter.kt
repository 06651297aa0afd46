/*
 * Assigns the given BigDecimal to the record's kubikmeter property, replacing the value it held
 * before this call.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object EntladestellenCeKubikmeterSetter : (Entladestellen.Record, BigDecimal) -> Unit {
    override operator fun invoke(receiver: Entladestellen.Record, p1: BigDecimal) {
        receiver.kubikmeter = p1
    }
}
