/*
 * Stores the given BigDecimal as kilogramm on an Entladestellen record by direct assignment,
 * keeping its scale.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

import java.math.BigDecimal

internal object EntladestellenKilogrammSetter : (Record, BigDecimal) -> Unit {
    override fun invoke(r: Record, v: BigDecimal) { r.kilogramm = v }
}
