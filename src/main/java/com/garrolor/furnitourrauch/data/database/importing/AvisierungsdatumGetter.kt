/*
 * Function object that reads the avisierungsdatum Instant from an ImportAK.Record, using the
 * ThreeTen backport type.
 */
package com.garrolor.furnitourrauch.data.database.importing

import org.threeten.bp.Instant

internal object AvisierungsdatumGetter : (ImportAK.Record) -> Instant {
    override fun invoke(r: ImportAK.Record): Instant = r.avisierungsdatum
}
