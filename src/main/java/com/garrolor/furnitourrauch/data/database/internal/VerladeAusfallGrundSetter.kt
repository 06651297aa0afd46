/*
 * Function object that overwrites a Teile record's verladeAusfallGrund with the given string, in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VerladeAusfallGrundSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.verladeAusfallGrund = v
    }
}
