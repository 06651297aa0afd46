/*
 * Writes the given String into verladequalitaetBemerkung, which changes the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VerladequalitaetBemerkungSetter : ((Touren.Record, String) -> Unit) by ({ r, v ->
  r.verladequalitaetBemerkung = v
})
