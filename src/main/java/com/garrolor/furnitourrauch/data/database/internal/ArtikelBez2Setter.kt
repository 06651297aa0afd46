/*
 * Overwrites a record's artikelBez2 with the given string, replacing any earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelBez2Setter : (Teile.Record, String) -> Unit {
    override fun invoke(record: Teile.Record, value: String) {
        record.artikelBez2 = value
    }
}
