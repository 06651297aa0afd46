/*
 * Overwrites a Teile record's verladeAusfallGrund property with the given String value, in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VerladeAusfallGrundSetter : Function2<Teile.Record, String, Unit> {
    override fun invoke(r: Teile.Record, v: String) {
        r.verladeAusfallGrund = v
    }
}
