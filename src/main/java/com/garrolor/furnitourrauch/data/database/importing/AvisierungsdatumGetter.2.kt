/*
 * Function object that returns the avisierungsdatum Instant held by an ImportAK record.
 */
package com.garrolor.furnitourrauch.data.database.importing

import org.threeten.bp.Instant

internal object AvisierungsdatumGetter : (ImportAK.Record) -> Instant {
    override fun invoke(r: ImportAK.Record): Instant = r.avisierungsdatum
}
