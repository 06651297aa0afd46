/*
 * Returns a Teile.Record's colliNummerierungZurLfdNrLadeliste string as a stateless, reusable
 * function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ColliNummerierungZurLfdNrLadelisteGetter : Function1<Teile.Record, String> {
  override fun invoke(r: Teile.Record): String = r.colliNummerierungZurLfdNrLadeliste
}
