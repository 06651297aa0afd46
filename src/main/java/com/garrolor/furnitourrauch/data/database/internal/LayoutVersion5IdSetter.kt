/*
 * Assigns the given UUID as the record's id, replacing the earlier value on that record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record
import java.util.UUID

internal object LayoutVersion5IdSetter : (Record, UUID) -> Unit {
    override fun invoke(r: Record, v: UUID) { r.id = v }
}
