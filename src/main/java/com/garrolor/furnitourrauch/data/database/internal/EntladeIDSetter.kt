/*
 * Overwrites a record's entladeID with the given java.util UUID.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object EntladeIDSetter : (Auftraege.Record, UUID) -> Unit {
    override fun invoke(r: Auftraege.Record, v: UUID) {
        r.entladeID = v
    }
}
