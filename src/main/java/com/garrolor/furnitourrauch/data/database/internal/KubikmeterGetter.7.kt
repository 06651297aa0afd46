/*
 * Returns the record's kubikmeter BigDecimal, for use as a getter function.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object KubikmeterGetter : (Entladestellen.Record) -> BigDecimal {
    override fun invoke(r: Entladestellen.Record) = r.kubikmeter
}
