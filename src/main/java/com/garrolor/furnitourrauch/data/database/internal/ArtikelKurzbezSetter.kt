/*
 * Overwrites a record's artikelKurzbez with the given string, replacing any earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelKurzbezSetter : (Teile.Record, String) -> Unit {
    override fun invoke(record: Teile.Record, value: String) {
        record.artikelKurzbez = value
    }
}
