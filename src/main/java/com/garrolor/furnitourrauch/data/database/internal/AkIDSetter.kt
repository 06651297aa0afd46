/*
 * Overwrites a record's akID with the given UUID, replacing any earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object AkIDSetter : (Teile.Record, UUID) -> Unit {
    override fun invoke(record: Teile.Record, value: UUID) {
        record.akID = value
    }
}
