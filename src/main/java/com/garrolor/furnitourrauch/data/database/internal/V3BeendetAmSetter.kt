/*
 * Writes the given instant into beendetAm, overwriting whatever the record held before.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object V3BeendetAmSetter : (Touren.Record, Instant) -> Unit {
    override fun invoke(r: Touren.Record, v: Instant) {
        r.beendetAm = v
    }
}
