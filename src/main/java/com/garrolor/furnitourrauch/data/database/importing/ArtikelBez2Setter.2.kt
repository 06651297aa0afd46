/*
 * Stores a string into a record's artikelBez2, overwriting its previous value.
 */
package com.garrolor.furnitourrauch.data.database.importing

object ArtikelBez2Setter : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.artikelBez2 = v
    }
}
