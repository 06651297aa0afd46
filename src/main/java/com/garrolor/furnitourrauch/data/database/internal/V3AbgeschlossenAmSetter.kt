/*
 * Assigns the given instant to the record's abgeschlossenAm property, replacing the previous
 * value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object V3AbgeschlossenAmSetter : (Touren.Record, Instant) -> Unit {
    override fun invoke(r: Touren.Record, v: Instant) {
        r.abgeschlossenAm = v
    }
}
