/*
 * Reads the entladeID UUID from an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object EntladeIDGetter : (Auftraege.Record) -> UUID {
    override fun invoke(r: Auftraege.Record) = r.entladeID
}
