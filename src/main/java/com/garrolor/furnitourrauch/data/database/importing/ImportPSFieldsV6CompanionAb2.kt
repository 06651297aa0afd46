/*
 * Writes the given String into the ab of an ImportPS.Record, replacing its value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal data object ImportPSFieldsV6CompanionAb2 : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.ab = v
    }
}
