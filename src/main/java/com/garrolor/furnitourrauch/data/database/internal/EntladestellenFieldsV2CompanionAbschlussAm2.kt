/*
 * Writes the given Instant into the record's abschlussAm property, replacing the old value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object EntladestellenFieldsV2CompanionAbschlussAm2 : (Entladestellen.Record, Instant) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Instant) {
        r.abschlussAm = v
    }
}
