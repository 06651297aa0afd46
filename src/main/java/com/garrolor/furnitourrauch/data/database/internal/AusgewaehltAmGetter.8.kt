/*
 * Reads a Teile record's ausgewaehltAm Instant through a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object TeileAusgewaehltAmGetter : (Teile.Record) -> Instant {
    override fun invoke(r: Teile.Record): Instant = r.ausgewaehltAm
}
