/*
 * Exposes reading a record's artikelKurzbez string as a reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

object ArtikelKurzbezGetter : (ImportPS.Record) -> String {
    override fun invoke(r: ImportPS.Record) = r.artikelKurzbez
}
