/*
 * Stores a string into a record's artikelBez1, overwriting its previous value.
 */
package com.garrolor.furnitourrauch.data.database.importing

object ArtikelBez1Setter : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.artikelBez1 = v
    }
}
