/*
 * Reads a record's UUID id, so it can be passed as a getter function.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object IdGetter : (Entladestellen.Record) -> UUID {
    override fun invoke(r: Entladestellen.Record) = r.id
}
