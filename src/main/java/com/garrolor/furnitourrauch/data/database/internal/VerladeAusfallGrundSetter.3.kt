/*
 * Stores the given string in the record's verladeAusfallGrund property directly.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object VerladeAusfallGrundSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.verladeAusfallGrund = v
    }
}
