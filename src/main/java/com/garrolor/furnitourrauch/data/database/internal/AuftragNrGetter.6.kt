/*
 * Returns a Teile.Record's auftragNr string as a stateless, reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AuftragNrGetter : Function1<Teile.Record, String> {
  override fun invoke(r: Teile.Record): String = r.auftragNr
}
