/*
 * Function object assigning a UUID to the entladeID property of an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object EntladeIdSetter : (Auftraege.Record, UUID) -> Unit {
    override fun invoke(r: Auftraege.Record, v: UUID) {
        r.entladeID = v
    }
}
