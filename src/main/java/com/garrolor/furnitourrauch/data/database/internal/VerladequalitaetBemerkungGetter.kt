/*
 * Reads verladequalitaetBemerkung from the given record and returns it as a String.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VerladequalitaetBemerkungGetter : ((Touren.Record) -> String) by ({ r ->
  r.verladequalitaetBemerkung
})
