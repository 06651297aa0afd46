/*
 * Function object that replaces a record's UUID id with the given value, in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object IdSetter : (Entladestellen.Record, UUID) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: UUID) {
        r.id = v
    }
}
