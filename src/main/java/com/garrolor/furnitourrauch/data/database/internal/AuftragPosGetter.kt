/*
 * Reads the integer auftragPos value straight from a record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AuftragPosGetter : (Teile.Record) -> Int {
    override fun invoke(record: Teile.Record) = record.auftragPos
}
