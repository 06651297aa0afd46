/*
 * Stores an Instant into a record's ausgewaehltAm field, the counterpart of AusgewaehltAmGetter
 * for the same field.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import org.threeten.bp.Instant

internal object AusgewaehltAmSetter : (Record, Instant) -> Unit {
    override fun invoke(r: Record, v: Instant) {
        r.ausgewaehltAm = v
    }
}
