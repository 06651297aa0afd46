/*
 * Reads the nullable Int stueckNr of an ImportPS.Record, passing null through unchanged.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal data object ImportPSFieldsV4CompanionStueckNr1 : (ImportPS.Record) -> Int? {
    override fun invoke(r: ImportPS.Record) = r.stueckNr
}
