/*
 * Reads the UUID stored as a record's id, returned unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import java.util.UUID

internal object IdGetter : (Record) -> UUID {
    override fun invoke(r: Record) = r.id
}
