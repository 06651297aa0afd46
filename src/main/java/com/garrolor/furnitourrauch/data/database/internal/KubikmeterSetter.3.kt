/*
 * Function object that writes a BigDecimal into an Auftraege record's kubikmeter, returning
 * nothing.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

private object KubikmeterSetter : (Auftraege.Record, BigDecimal) -> Unit {
    override fun invoke(r: Auftraege.Record, v: BigDecimal) {
        r.kubikmeter = v
    }
}
