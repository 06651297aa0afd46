/*
 * Returns a record's kundeNr as an Int, leaving the record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object KundeNummerGetter : (ImportAK.Record) -> Int {
    override fun invoke(r: ImportAK.Record) = r.kundeNr
}
