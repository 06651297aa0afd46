/*
 * Returns the given Record's id as a UUID, read directly from the property.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record
import java.util.UUID

internal data object IdGetter : (Record) -> UUID {
    override fun invoke(r: Record) = r.id
}
