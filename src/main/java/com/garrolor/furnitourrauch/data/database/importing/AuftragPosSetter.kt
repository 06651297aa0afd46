/*
 * Stores a non-null Int into auftragPos of an ImportPS.Record, so this setter never writes null.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object AuftragPosSetter : (ImportPS.Record, Int) -> Unit {
    override fun invoke(r: ImportPS.Record, i: Int)  {
        r.auftragPos = i

    }
}
