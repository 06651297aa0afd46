/*
 * Returns a Teile.Record's auftragPos integer as a stateless, reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AuftragPosGetter : Function1<Teile.Record, Int> {
  override fun invoke(r: Teile.Record): Int = r.auftragPos
}
