/*
 * Assigns the given UUID to the Record's entladeID property, changing that same Record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record
import java.util.UUID

internal data object EntladeIDSetter : (Record, UUID) -> Unit {

	override fun invoke(r: Record, v: UUID) {
        r.entladeID = v
    }
}
