/*
 * Writes the given UUID into the id property of the passed record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object IdSetter : (Auftraege.Record, UUID) -> Unit {
    override fun invoke(r: Auftraege.Record, v: UUID) {
        r.id = v
    }
}
