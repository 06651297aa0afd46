/*
 * Reads the ausgewaehltAm Instant from a Teile.Record as a plain function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object AusgewaehltAmGetter: (Teile.Record) -> Instant {
    override fun invoke(r: Teile.Record) = r.ausgewaehltAm
}
