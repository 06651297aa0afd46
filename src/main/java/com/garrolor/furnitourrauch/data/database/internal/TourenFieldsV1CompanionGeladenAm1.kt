/*
 * Reads the geladenAm instant from a Touren record, as a getter function.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object TourenFieldsV1CompanionGeladenAm1 : (Touren.Record) -> Instant {
    override fun invoke(r: Touren.Record): Instant = r.geladenAm
}
