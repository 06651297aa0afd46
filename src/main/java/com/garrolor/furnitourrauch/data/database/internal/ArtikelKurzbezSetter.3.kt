/*
 * Assigns the given string to a Teile.Record's artikelKurzbez, changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelKurzbezSetter : Function2<Teile.Record, String, Unit> {
  override fun invoke(r: Teile.Record, v: String) {
r.artikelKurzbez = v
}
}
