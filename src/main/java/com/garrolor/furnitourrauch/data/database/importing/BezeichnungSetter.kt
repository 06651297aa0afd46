/*
 * Stores a string into a record's bezeichnung, overwriting its previous value.
 */
package com.garrolor.furnitourrauch.data.database.importing

object BezeichnungSetter : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.bezeichnung = v
    }
}
