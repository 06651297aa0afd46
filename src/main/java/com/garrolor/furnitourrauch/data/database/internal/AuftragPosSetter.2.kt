/*
 * Function object that overwrites a Teile record's auftragPos with the given integer.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AuftragPosSetter : (Teile.Record, Int) -> Unit {
    override fun invoke(r: Teile.Record, v: Int) {
        r.auftragPos = v
    }
}
