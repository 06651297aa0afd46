/*
 * Function object that overwrites a record's gesendetAm with the given Instant, changing that
 * record itself.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object GesendetAmSetter : (Entladestellen.Record, Instant) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Instant) {
        r.gesendetAm = v
    }
}
