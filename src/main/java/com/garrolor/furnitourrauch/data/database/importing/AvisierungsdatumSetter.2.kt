/*
 * Function object that assigns an Instant to the record's avisierungsdatum property and returns
 * Unit.
 */
package com.garrolor.furnitourrauch.data.database.importing

import org.threeten.bp.Instant

internal object AvisierungsdatumSetter : (ImportAK.Record, Instant) -> Unit {
    override fun invoke(r: ImportAK.Record, v: Instant) = r.run { avisierungsdatum = v }
}
