/*
 * Function object that returns a Teile record's auftragNr string unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AuftragNrGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record) = r.auftragNr
}
