/*
 * Returns a Teile.Record's artikelnummer string as a stateless, reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelnummerGetter : Function1<Teile.Record, String> {
  override fun invoke(r: Teile.Record): String = r.artikelnummer
}
