/*
 * Writes an instant into a record's abschlussAm field, shaped as a two-argument function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object AbschlussAmSetter : (Entladestellen.Record, Instant) -> Unit {
    override fun invoke(record: Entladestellen.Record, value: Instant) {
        record.abschlussAm = value
    }
}
