/*
 * Writes the given Instant into the record's avisierungsdatum property, serving as the field
 * setter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object EntladestellenFieldsV2CompanionAvisierungsdatum2 : (Entladestellen.Record, Instant) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Instant) {
        r.avisierungsdatum = v
    }
}
