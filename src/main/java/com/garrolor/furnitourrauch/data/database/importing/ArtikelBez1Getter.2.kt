/*
 * Exposes reading a record's artikelBez1 string as a reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

object ArtikelBez1Getter : (ImportPS.Record) -> String {
    override fun invoke(r: ImportPS.Record) = r.artikelBez1
}
