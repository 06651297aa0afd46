/*
 * Reads the avisierungsdatum timestamp from a record and returns it as an Instant.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object EntladestellenFieldsV2CompanionAvisierungsdatum1 : (Entladestellen.Record) -> Instant {
    override fun invoke(r: Entladestellen.Record): Instant = r.avisierungsdatum
}
