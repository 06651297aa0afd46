/*
 * Function object that returns a Teile record's auftragPos integer unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AuftragPosGetter : (Teile.Record) -> Int {
    override fun invoke(r: Teile.Record) = r.auftragPos
}
