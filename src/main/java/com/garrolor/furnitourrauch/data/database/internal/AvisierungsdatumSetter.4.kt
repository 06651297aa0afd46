/*
 * Function object that writes the given Instant into a record's avisierungsdatum, mutating the
 * passed record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object AvisierungsdatumSetter : (Entladestellen.Record, Instant) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Instant) {
        r.avisierungsdatum = v
    }
}
