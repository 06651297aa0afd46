/*
 * Writes a string into the artikelBez2 property of an ImportPS.Record, replacing its previous
 * value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object ArtikelBez2Setter : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String)  {
        r.artikelBez2 = v

    }
}
