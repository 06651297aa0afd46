/*
 * Writes an instant into a record's avisierungsdatum field, shaped as a two-argument function
 * object.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object AvisierungsdatumSetter : (Entladestellen.Record, Instant) -> Unit {
    override fun invoke(record: Entladestellen.Record, value: Instant) {
        record.avisierungsdatum = value
    }
}
