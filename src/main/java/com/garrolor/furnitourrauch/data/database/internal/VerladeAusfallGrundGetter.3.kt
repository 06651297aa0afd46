/*
 * Returns the record's verladeAusfallGrund string property exactly as stored.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object VerladeAusfallGrundGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record) = r.verladeAusfallGrund
}
