/*
 * Stores the given non-null UUID as the record's actualAkID value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object V4CEActualAkIDSetter : (Entladestellen.Record, UUID) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: UUID) { r.actualAkID = v }
}
