/*
 * Stores the given BigDecimal as kubikmeter on an Entladestellen record by direct assignment,
 * mutating the record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

import java.math.BigDecimal

internal object EntladestellenKubikmeterSetter : (Record, BigDecimal) -> Unit {
    override fun invoke(r: Record, v: BigDecimal) { r.kubikmeter = v }
}
