/*
 * Reads the record's id as a UUID for the version 5 layout of Auftraege.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record
import java.util.UUID

internal object LayoutVersion5IdGetter : (Record) -> UUID {
    override fun invoke(r: Record): UUID = r.id
}
