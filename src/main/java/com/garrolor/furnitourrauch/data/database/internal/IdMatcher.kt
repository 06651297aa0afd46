/*
 * Function object that is true when the record's id equals the given UUID.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object IdMatcher : (Auftraege.Record, UUID) -> Boolean {
    override fun invoke(record: Auftraege.Record, id: UUID): Boolean = record.id == id
}
