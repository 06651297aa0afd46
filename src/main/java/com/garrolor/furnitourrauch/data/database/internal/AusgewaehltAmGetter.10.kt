/*
 * Returns a Teile.Record's ausgewaehltAm value, an org.threeten.bp Instant, as a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object AusgewaehltAmGetter : Function1<Teile.Record, Instant> {
  override fun invoke(r: Teile.Record): Instant = r.ausgewaehltAm
}
