/*
 * Assigns a new UUID id to a record, changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

private data object IdSetter : (Auftraege.Record, UUID) -> Unit {
    override fun invoke(record: Auftraege.Record, value: UUID) { record.id = value }
}
