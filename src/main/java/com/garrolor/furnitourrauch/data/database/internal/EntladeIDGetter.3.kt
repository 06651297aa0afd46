/*
 * Returns the given Record's entladeID as a UUID, reading the property without changing the
 * Record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record
import java.util.UUID

internal data object EntladeIDGetter : (Record) -> UUID {
    override fun invoke(r: Record) = r.entladeID
}
