/*
 * Stores the given UUID in the record's id property, overwriting the earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

private object IdSetter : (Auftraege.Record, UUID) -> Unit {
    override fun invoke(r: Auftraege.Record, v: UUID) {
        r.id = v
    }
}
