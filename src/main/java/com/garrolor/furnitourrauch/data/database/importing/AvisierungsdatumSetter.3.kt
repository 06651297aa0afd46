/*
 * Writes the given Instant into a record's avisierungsdatum, changing that same record in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

import org.threeten.bp.Instant

internal object AvisierungsdatumSetter : Function2<ImportAK.Record, Instant, Unit> {
    override fun invoke(r: ImportAK.Record, v: Instant) {
        r.avisierungsdatum = v
    }
}
