/*
 * Replaces the record's id with the passed UUID, changing the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object IdSetter: (Teile.Record, UUID) -> Unit {
    override fun invoke(r: Teile.Record, v: UUID) {
        r.id = v
    }
}
