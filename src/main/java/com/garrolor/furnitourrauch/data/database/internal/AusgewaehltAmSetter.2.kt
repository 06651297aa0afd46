/*
 * Function object that writes an Instant into the ausgewaehltAm property of an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object AusgewaehltAmSetter : (Auftraege.Record, Instant) -> Unit {
    override fun invoke(r: Auftraege.Record, v: Instant) {
        r.ausgewaehltAm = v
    }
}
