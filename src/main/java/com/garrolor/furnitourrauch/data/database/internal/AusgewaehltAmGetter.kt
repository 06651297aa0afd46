/*
 * Reads the ausgewaehltAm Instant from an Auftraege record, with an explicitly declared return
 * type.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object AusgewaehltAmGetter : (Auftraege.Record) -> Instant {
    override fun invoke(r: Auftraege.Record): Instant = r.ausgewaehltAm
}
