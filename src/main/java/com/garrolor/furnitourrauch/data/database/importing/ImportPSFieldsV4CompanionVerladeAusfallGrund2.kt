/*
 * Writes the given String into the verladeAusfallGrund of an ImportPS.Record, overwriting the
 * value it held before.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal data object ImportPSFieldsV4CompanionVerladeAusfallGrund2 : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.verladeAusfallGrund = v
    }
}
