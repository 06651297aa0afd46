/*
 * Reads the UUID held in a record's akID field, unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object AkIDGetter : (Teile.Record) -> UUID {
    override fun invoke(record: Teile.Record) = record.akID
}
