/*
 * Assigns the given integer to a Teile.Record's auftragPos, changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AuftragPosSetter : Function2<Teile.Record, Int, Unit> {
  override fun invoke(r: Teile.Record, i: Int) {
r.auftragPos = i
}
}
