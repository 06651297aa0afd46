/*
 * Orders two Teile records for sorting by passing them, together with the Auftraege it holds, to
 * Comparers.ps.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.common.Comparers

internal class SortComparator(private val ak: Auftraege) : (Teile.Record, Teile.Record) -> Int {
    override fun invoke(r1: Teile.Record, r2: Teile.Record) = Comparers.ps(ak, r1, r2)
}
