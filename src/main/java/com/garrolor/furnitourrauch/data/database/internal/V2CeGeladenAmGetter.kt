/*
 * Reads the geladenAm instant straight from a record, with no conversion.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object V2CeGeladenAmGetter : (Touren.Record) -> Instant {
    override fun invoke(p1: Touren.Record): Instant = p1.geladenAm
}
