/*
 * Stores a BigDecimal into the record's kubikmeter property, changing the given record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object KubikmeterSetter : Function2<Auftraege.Record, BigDecimal, Unit> {

    override fun invoke(r: Auftraege.Record, v: BigDecimal): Unit = run { r.kubikmeter = v }

}
