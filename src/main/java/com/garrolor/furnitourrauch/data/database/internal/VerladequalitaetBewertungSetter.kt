/*
 * Writes the given Int into verladequalitaetBewertung, which changes the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VerladequalitaetBewertungSetter : ((Touren.Record, Int) -> Unit) by ({ r, v ->
  r.verladequalitaetBewertung = v
})
