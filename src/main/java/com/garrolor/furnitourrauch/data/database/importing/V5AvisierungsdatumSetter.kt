/*
 * Assigns an org.threeten.bp Instant to the avisierungsdatum property of a Record, replacing the
 * value it held before.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record
import org.threeten.bp.Instant

internal object V5AvisierungsdatumSetter : (Record, Instant) -> Unit {
	override fun invoke(r: Record, value: Instant) {
		r.avisierungsdatum = value
	}
}
