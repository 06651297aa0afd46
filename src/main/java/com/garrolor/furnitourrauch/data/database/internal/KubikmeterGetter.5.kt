/*
 * Reads the kubikmeter value of an Auftraege record as a non-null BigDecimal.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object KubikmeterGetter : Function1<Auftraege.Record, BigDecimal> {

    override fun invoke(r: Auftraege.Record): BigDecimal = r.kubikmeter

}
