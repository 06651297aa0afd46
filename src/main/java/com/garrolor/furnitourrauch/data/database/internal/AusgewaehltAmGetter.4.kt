/*
 * Reads a record's ausgewaehltAm instant, exposed as a record-to-Instant function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object EntladestellenAusgewaehltAmGetter : (Entladestellen.Record) -> Instant {
    override fun invoke(record: Entladestellen.Record): Instant = record.ausgewaehltAm
}
