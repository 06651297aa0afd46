/*
 * Stores a non-null Int in the stueckNr of an ImportPS.Record, so this function cannot write null.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal data object ImportPSFieldsV4CompanionStueckNr2 : (ImportPS.Record, Int) -> Unit {
    override fun invoke(r: ImportPS.Record, i: Int) {
        r.stueckNr = i
    }
}
