/*
 * Returns a Teile record's artikelBez1 value as a String, without modifying the record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelBez1Getter : Function1<Teile.Record, String> {
    override fun invoke(r: Teile.Record): String = r.artikelBez1
}
