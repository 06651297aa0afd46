/*
 * Reads verladequalitaetBewertung from the given record and returns it as an Int.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VerladequalitaetBewertungGetter : ((Touren.Record) -> Int) by ({ r ->
  r.verladequalitaetBewertung
})
