/*
 * Function object that assigns a given ThreeTen backport Instant to an ImportAK.Record's
 * avisierungsdatum property.
 */
package com.garrolor.furnitourrauch.data.database.importing

import org.threeten.bp.Instant

internal object AvisierungsdatumSetter : (ImportAK.Record, Instant) -> Unit {
    override fun invoke(r: ImportAK.Record, v: Instant) {
        r.avisierungsdatum = v
    }
}
