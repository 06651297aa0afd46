/*
 * Reads a record's artikelBez1 string as it is stored, with no conversion.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelBez1Getter : (Teile.Record) -> String {
    override fun invoke(record: Teile.Record) = record.artikelBez1
}
