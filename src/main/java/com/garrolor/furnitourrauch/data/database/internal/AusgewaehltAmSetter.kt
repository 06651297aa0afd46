/*
 * Replaces a record's ausgewaehltAm with the given threeten Instant value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object AusgewaehltAmSetter : (Auftraege.Record, Instant) -> Unit {
    override fun invoke(r: Auftraege.Record, v: Instant) {
        r.ausgewaehltAm = v
    }
}
