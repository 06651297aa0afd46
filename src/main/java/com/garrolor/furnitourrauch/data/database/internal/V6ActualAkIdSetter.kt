/*
 * Writes the given UUID into the actualAkID property of an Entladestellen Record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import java.util.UUID

internal data object V6ActualAkIdSetter : (Record, UUID)->Unit {
	override fun invoke(record: Record, value: UUID) {
		record.actualAkID = value
	}

}
