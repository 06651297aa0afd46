/*
 * Writes an instant into a record's ausgewaehltAm field, shaped as a two-argument function usable
 * by converters.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object EntladestellenAusgewaehltAmSetter : (Entladestellen.Record, Instant) -> Unit {
    override fun invoke(record: Entladestellen.Record, value: Instant) {
        record.ausgewaehltAm = value
    }
}
