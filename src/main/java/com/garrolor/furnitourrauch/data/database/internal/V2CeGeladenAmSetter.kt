/*
 * Writes the given instant into the record's geladenAm property, replacing any earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object V2CeGeladenAmSetter : (Touren.Record, Instant) -> Unit {
    override fun invoke(r: Touren.Record, v: Instant) {
        r.geladenAm = v
    }
}
