/*
 * Sets geladenAm on the record, the same property the V2 CE setter writes.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object V3GeladenAmSetter : (Touren.Record, Instant) -> Unit {
    override fun invoke(r: Touren.Record, v: Instant) {
        r.geladenAm = v
    }
}
