/*
 * Exposes reading a record's bezeichnung string as a reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

object BezeichnungGetter : (ImportPS.Record) -> String {
    override fun invoke(r: ImportPS.Record) = r.bezeichnung
}
