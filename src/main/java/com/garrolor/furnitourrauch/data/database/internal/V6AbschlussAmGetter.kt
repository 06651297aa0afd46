/*
 * Returns the abschlussAm property of an Entladestellen Record as a ThreeTenBP Instant.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import org.threeten.bp.Instant

internal data object V6AbschlussAmGetter : (Record)->Instant {
	override fun invoke(record: Record): Instant {
		return record.abschlussAm
	}

}
