/*
 * Function object that stores the given non-null Instant into a record's abschlussAm, returning
 * Unit.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object AbschlussAmSetter : (Entladestellen.Record, Instant) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Instant) {
        r.abschlussAm = v
    }
}
