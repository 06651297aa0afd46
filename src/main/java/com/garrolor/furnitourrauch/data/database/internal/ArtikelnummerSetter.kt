/*
 * Assigns the given string to a Teile.Record's artikelnummer, changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelnummerSetter : Function2<Teile.Record, String, Unit> {
  override fun invoke(r: Teile.Record, v: String) {
r.artikelnummer = v
}
}
