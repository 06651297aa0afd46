/*
 * Writes the given Instant into the record's ausgewaehltAm property, replacing whatever value it
 * held.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object EntladestellenFieldsV2CompanionAusgewaehltAm2 : (Entladestellen.Record, Instant) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Instant) {
        r.ausgewaehltAm = v
    }
}
