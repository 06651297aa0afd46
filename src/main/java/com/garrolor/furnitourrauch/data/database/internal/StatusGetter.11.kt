package com.garrolor.furnitourrauch.data.database.internal

/**
 * Returns the record's current status value exactly as it is stored.
 */
internal object StatusGetter : ((Touren.Record) -> Touren.Status) by ({ r ->
  r.status
})
