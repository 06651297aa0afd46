/*
 * Reads a record's artikelKurzbez string as it is stored, with no conversion.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelKurzbezGetter : (Teile.Record) -> String {
    override fun invoke(record: Teile.Record) = record.artikelKurzbez
}
