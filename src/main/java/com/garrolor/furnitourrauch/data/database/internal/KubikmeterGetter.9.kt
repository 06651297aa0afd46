/*
 * Returns an Entladestellen record's kubikmeter value, usable wherever a getter function is
 * expected.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object KubikmeterGetter : (Entladestellen.Record) -> BigDecimal {
    override fun invoke(r: Entladestellen.Record): BigDecimal = r.kubikmeter
}
