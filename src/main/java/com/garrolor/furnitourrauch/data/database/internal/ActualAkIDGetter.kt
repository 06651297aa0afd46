/*
 * Reads the actualAkID UUID from a record, exposed as a record-to-UUID function.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object ActualAkIDGetter : (Entladestellen.Record) -> UUID {
    override fun invoke(record: Entladestellen.Record): UUID = record.actualAkID
}
