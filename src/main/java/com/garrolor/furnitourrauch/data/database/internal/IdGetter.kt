/*
 * Returns the UUID id of an Auftraege record and is visible only in this file.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

private data object IdGetter : (Auftraege.Record) -> UUID {
    override fun invoke(record: Auftraege.Record) = record.id
}
