/*
 * Writes the given Instant into the record's gestartetAm, which changes the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object GestartetAmSetter : ((Touren.Record, Instant) -> Unit) by ({ r, v ->
  r.gestartetAm = v
})
