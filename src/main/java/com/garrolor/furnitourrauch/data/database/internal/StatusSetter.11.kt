/*
 * Writes the given Touren.Status into the record's status, which changes the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TourenStatusSetter : ((Touren.Record, Touren.Status) -> Unit) by ({ r, v ->
  r.status = v
})
