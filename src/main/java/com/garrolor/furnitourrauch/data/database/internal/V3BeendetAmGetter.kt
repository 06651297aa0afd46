/*
 * Returns a record's beendetAm instant exactly as it is held.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object V3BeendetAmGetter : (Touren.Record) -> Instant {
    override fun invoke(p1: Touren.Record): Instant = p1.beendetAm
}
