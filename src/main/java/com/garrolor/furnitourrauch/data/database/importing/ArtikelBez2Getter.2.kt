/*
 * Exposes reading a record's artikelBez2 string as a reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

object ArtikelBez2Getter : (ImportPS.Record) -> String {
    override fun invoke(r: ImportPS.Record) = r.artikelBez2
}
