/*
 * Writes the given UUID into the record's entladeID, replacing the value it held before.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record
import java.util.UUID

internal object LayoutVersion5EntladeIDSetter : (Record, UUID) -> Unit {
    override fun invoke(r: Record, v: UUID) { r.entladeID = v }
}
