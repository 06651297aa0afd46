/*
 * Reads a record's ausgewaehltAm value as a non-null Instant, with no conversion applied.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import org.threeten.bp.Instant

internal object AusgewaehltAmGetter : (Record) -> Instant {
    override fun invoke(r: Record): Instant = r.ausgewaehltAm
}
