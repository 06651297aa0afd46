/*
 * Writes the given String into the record's ptvTourId, which changes the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object PtvIdSetter : ((Touren.Record, String) -> Unit) by ({ r, v ->
  r.ptvTourId = v
})
