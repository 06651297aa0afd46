/*
 * Reads gestartetAm from the given record, so callers can treat the field as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object GestartetAmGetter : ((Touren.Record) -> Instant) by ({ r ->
  r.gestartetAm
})
