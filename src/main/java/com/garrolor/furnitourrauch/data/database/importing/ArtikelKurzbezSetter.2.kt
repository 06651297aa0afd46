/*
 * Stores a string into a record's artikelKurzbez, overwriting its previous value.
 */
package com.garrolor.furnitourrauch.data.database.importing

object ArtikelKurzbezSetter : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.artikelKurzbez = v
    }
}
