/*
 * Assigns an Instant to the record's gesendetAm, changing the record it is given in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object GesendetAmSetter : (Entladestellen.Record, Instant) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Instant) {
        r.gesendetAm = v
    }
}
