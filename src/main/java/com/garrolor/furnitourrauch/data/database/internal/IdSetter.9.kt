/*
 * Replaces a Teile record's id with the given UUID, in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object TeileIdSetter : (Teile.Record, UUID) -> Unit {
    override fun invoke(r: Teile.Record, v: UUID) { r.id = v }
}
