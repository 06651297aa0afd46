/*
 * Stores a non-null Int into a record's auftragPos, replacing the earlier value.
 */
package com.garrolor.furnitourrauch.data.database.importing

object AuftragPosSetter : (ImportPS.Record, Int) -> Unit {
    override fun invoke(r: ImportPS.Record, v: Int) {
        r.auftragPos = v
    }
}
