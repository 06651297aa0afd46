/*
 * Writes the given String into the anschlag of an ImportPS.Record, overwriting the earlier value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal data object ImportPSFieldsV6CompanionAnschlag2 : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.anschlag = v
    }
}
