/*
 * Reads the geladenAm instant from a Touren record, the same way the V1 getter does.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object TourenFieldsV2AndroidCompanionGeladenAm1 : (Touren.Record) -> Instant {
    override fun invoke(r: Touren.Record): Instant = r.geladenAm
}
