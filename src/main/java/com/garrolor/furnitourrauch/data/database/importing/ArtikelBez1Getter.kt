/*
 * Reads the artikelBez1 string from an ImportPS.Record as a plain function value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object ArtikelBez1Getter : (ImportPS.Record) -> String {
    override fun invoke(r: ImportPS.Record): String  = r.artikelBez1
}
