/*
 * Function object that overwrites a record's ausgewaehltAm with the given Instant, changing that
 * record itself.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object AusgewaehltAmSetter : (Entladestellen.Record, Instant) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Instant) {
        r.ausgewaehltAm = v
    }
}
