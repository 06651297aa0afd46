/*
 * Assigns the given org.threeten.bp Instant to a Teile.Record's ausgewaehltAm, changing the record
 * in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object AusgewaehltAmSetter : Function2<Teile.Record, Instant, Unit> {
  override fun invoke(r: Teile.Record, v: Instant) {
r.ausgewaehltAm = v
}
}
