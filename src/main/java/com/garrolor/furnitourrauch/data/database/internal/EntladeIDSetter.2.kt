/*
 * Stores the given UUID in the record's entladeID property, overwriting the earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

private object EntladeIDSetter : (Auftraege.Record, UUID) -> Unit {
    override fun invoke(r: Auftraege.Record, v: UUID) {
        r.entladeID = v
    }
}
