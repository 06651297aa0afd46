/*
 * Reads the avisierungsdatum Instant from an import record, so it can be passed around as a
 * function value.
 */
package com.garrolor.furnitourrauch.data.database.importing

import org.threeten.bp.Instant

internal object AvisierungsdatumGetter : Function1<ImportAK.Record, Instant> {
    override fun invoke(r: ImportAK.Record): Instant {
        return r.avisierungsdatum
    }
}
