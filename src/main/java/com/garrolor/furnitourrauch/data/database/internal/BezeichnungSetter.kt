/*
 * Assigns the given string to a Teile.Record's bezeichnung, changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object BezeichnungSetter : Function2<Teile.Record, String, Unit> {
  override fun invoke(r: Teile.Record, v: String) {
r.bezeichnung = v
}
}
