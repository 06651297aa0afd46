/*
 * Returns a Teile.Record's artikelKurzbez string as a stateless, reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelKurzbezGetter : Function1<Teile.Record, String> {
  override fun invoke(r: Teile.Record): String = r.artikelKurzbez
}
