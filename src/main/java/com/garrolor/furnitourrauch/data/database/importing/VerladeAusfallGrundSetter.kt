/*
 * Writes the given string into a record's verladeAusfallGrund, changing the passed record object
 * in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object VerladeAusfallGrundSetter : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.verladeAusfallGrund = v
    }
}
