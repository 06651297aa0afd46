/*
 * Writes the given String into the sortierung of an ImportPS.Record, overwriting the previous
 * value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal data object ImportPSFieldsV4CompanionSortierung2 : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.sortierung = v
    }
}
