/*
 * Returns the avisierungsdatum property of an ImportAK Record, typed as an org.threeten.bp
 * Instant, when invoked as a function.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record
import org.threeten.bp.Instant

internal object V5AvisierungsdatumGetter : (Record) -> Instant {
	override fun invoke(r: Record): Instant {
		return r.avisierungsdatum
	}
}
