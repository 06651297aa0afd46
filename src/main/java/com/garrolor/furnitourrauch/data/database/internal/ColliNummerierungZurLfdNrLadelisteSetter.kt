/*
 * Assigns the given string to a Teile.Record's colliNummerierungZurLfdNrLadeliste property,
 * changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ColliNummerierungZurLfdNrLadelisteSetter : Function2<Teile.Record, String, Unit> {
  override fun invoke(r: Teile.Record, v: String) {
r.colliNummerierungZurLfdNrLadeliste = v
}
}
