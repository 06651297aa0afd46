/*
 * Stores the given Instant as the record's abschlussAm, replacing the previous value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object V4CEAbschlussAmSetter : (Entladestellen.Record, Instant) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Instant) { r.abschlussAm = v }
}
