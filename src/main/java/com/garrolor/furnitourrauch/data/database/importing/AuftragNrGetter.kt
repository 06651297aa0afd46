/*
 * Function object that reads the auftragNr String from an ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object AuftragNrGetter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record): String = r.auftragNr
}
