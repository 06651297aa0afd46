/*
 * Reads status from the given record and returns it as a Touren.Status.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TourenStatusGetter : ((Touren.Record) -> Touren.Status) by ({ r ->
  r.status
})
