/*
 * Returns the actualAkID property of an Entladestellen Record as a java.util.UUID.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import java.util.UUID

internal data object V6ActualAkIdGetter : (Record)->UUID {
	override fun invoke(record: Record): UUID {
		return record.actualAkID
	}

}
