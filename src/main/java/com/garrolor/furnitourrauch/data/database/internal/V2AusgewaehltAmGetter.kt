/*
 * Reads the record's ausgewaehltAm timestamp as a threetenbp Instant, as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object V2AusgewaehltAmGetter : (Auftraege.Record) -> Instant {
   override fun invoke(r: Auftraege.Record): Instant = r.ausgewaehltAm
}
