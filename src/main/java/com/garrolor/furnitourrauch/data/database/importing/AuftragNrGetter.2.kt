/*
 * Function object that returns an ImportAK record's auftragNr value unchanged.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object AuftragNrGetter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record) = r.auftragNr
}
