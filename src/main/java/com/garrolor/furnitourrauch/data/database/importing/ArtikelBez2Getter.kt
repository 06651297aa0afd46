/*
 * Reads the artikelBez2 string from an ImportPS.Record as a plain function value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object ArtikelBez2Getter : (ImportPS.Record) -> String {
    override fun invoke(r: ImportPS.Record): String  = r.artikelBez2
}
