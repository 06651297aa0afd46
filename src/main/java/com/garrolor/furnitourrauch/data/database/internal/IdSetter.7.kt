/*
 * Stores a UUID as the id of an Entladestellen record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

private object IdSetter : (Entladestellen.Record, UUID) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: UUID) {
        r.id = v
    }
}
