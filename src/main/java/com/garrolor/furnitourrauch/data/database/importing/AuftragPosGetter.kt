/*
 * Reads auftragPos from an ImportPS.Record; the nullable result type obliges callers to handle
 * null.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object AuftragPosGetter : (ImportPS.Record) -> Int? {
    override fun invoke(r: ImportPS.Record): Int?  = r.auftragPos
}
