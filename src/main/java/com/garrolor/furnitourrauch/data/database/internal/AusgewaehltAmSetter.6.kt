/*
 * Function object that stores the given non-null Instant into a record's ausgewaehltAm, returning
 * Unit.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object AusgewaehltAmSetter : (Entladestellen.Record, Instant) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Instant) {
        r.ausgewaehltAm = v
    }
}
