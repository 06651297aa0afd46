/*
 * Returns a Teile record's verladeAusfallGrund value as a String, without modifying the record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VerladeAusfallGrundGetter : Function1<Teile.Record, String> {
    override fun invoke(r: Teile.Record): String = r.verladeAusfallGrund
}
