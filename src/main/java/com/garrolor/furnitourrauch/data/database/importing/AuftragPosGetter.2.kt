/*
 * Reads a record's auftragPos; the Int? type means callers must handle null.
 */
package com.garrolor.furnitourrauch.data.database.importing

object AuftragPosGetter : (ImportPS.Record) -> Int? {
    override fun invoke(r: ImportPS.Record) = r.auftragPos
}
