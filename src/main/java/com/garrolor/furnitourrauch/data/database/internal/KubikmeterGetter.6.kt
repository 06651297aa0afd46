/*
 * Returns the kubikmeter BigDecimal held on an Entladestellen record, without any rounding or
 * scaling applied.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

import java.math.BigDecimal

internal object EntladestellenKubikmeterGetter : (Record) -> BigDecimal {
    override fun invoke(r: Record): BigDecimal = r.kubikmeter
}
