/*
 * Sets the abschlussAm property of an Entladestellen Record to the given ThreeTenBP Instant,
 * replacing any earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import org.threeten.bp.Instant

internal data object V6AbschlussAmSetter : (Record, Instant)->Unit {
	override fun invoke(record: Record, value: Instant) {
		record.abschlussAm = value
	}

}
