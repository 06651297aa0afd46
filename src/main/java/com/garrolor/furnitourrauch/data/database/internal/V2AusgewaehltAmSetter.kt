/*
 * Overwrites the record's ausgewaehltAm timestamp with the given threetenbp Instant, mutating the
 * record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object V2AusgewaehltAmSetter : (Auftraege.Record, Instant) -> Unit {
   override fun invoke(r: Auftraege.Record, v: Instant) {
      r.ausgewaehltAm = v
   }
}
