/*
 * Reads geladenAm from a record, the same property the V2 CE getter returns.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object V3GeladenAmGetter : (Touren.Record) -> Instant {
    override fun invoke(p1: Touren.Record): Instant = p1.geladenAm
}
