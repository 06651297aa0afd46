/*
 * Private function object that returns the auftragNr string held by the given ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object V6AuftragNrGetter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record) = r.auftragNr
}
