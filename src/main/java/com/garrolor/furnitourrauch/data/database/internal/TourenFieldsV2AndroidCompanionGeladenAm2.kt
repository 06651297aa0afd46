/*
 * Writes the given instant into a Touren record's geladenAm, identical to the V1 setter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object TourenFieldsV2AndroidCompanionGeladenAm2 : (Touren.Record, Instant) -> Unit {
    override fun invoke(r: Touren.Record, v: Instant) {
        r.geladenAm = v
    }
}
