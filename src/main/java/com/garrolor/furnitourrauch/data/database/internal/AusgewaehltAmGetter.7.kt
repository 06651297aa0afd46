/*
 * Function object that returns a record's ausgewaehltAm Instant, for code expecting a (Record) ->
 * Instant.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object AusgewaehltAmGetter : (Entladestellen.Record) -> Instant {
    override fun invoke(r: Entladestellen.Record): Instant {
        return r.ausgewaehltAm
    }
}
