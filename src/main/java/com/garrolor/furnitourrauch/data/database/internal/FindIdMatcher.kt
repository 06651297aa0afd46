/*
 * Predicate that matches a Teile record when its id equals the given UUID.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal data object FindIdMatcher : (Teile.Record, UUID) -> Boolean {
    override fun invoke(r: Teile.Record, id: UUID) = r.id == id
}
