/*
 * Writes the given instant into a Touren record's geladenAm property, returning nothing.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object TourenFieldsV1CompanionGeladenAm2 : (Touren.Record, Instant) -> Unit {
    override fun invoke(r: Touren.Record, v: Instant) {
        r.geladenAm = v
    }
}
