/*
 * Tests whether a record's id equals the given UUID, using equality rather than identity.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object IdMatches : (Entladestellen.Record, UUID) -> Boolean {
    override fun invoke(record: Entladestellen.Record, id: UUID): Boolean = record.id == id
}
