/*
 * Writes a UUID into a record's actualAkID field, as a two-argument function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object ActualAkIDSetter : (Entladestellen.Record, UUID) -> Unit {
    override fun invoke(record: Entladestellen.Record, value: UUID) {
        record.actualAkID = value
    }
}
