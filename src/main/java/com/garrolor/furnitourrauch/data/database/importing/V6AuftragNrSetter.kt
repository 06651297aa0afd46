/*
 * Private function object that overwrites a record's auftragNr with the supplied string.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object V6AuftragNrSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) {
        r.auftragNr = v
    }
}
