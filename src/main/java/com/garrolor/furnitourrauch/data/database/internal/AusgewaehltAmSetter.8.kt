/*
 * Writes an Instant into a Teile record's ausgewaehltAm, changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object TeileAusgewaehltAmSetter : (Teile.Record, Instant) -> Unit {
    override fun invoke(r: Teile.Record, v: Instant) { r.ausgewaehltAm = v }
}
