/*
 * Stores an Instant in the gesendetAm property of an Entladestellen record, replacing the old
 * value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object GesendetAmSetter : (Entladestellen.Record, Instant) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Instant) {
        r.gesendetAm = v
    }
}
