/*
 * Function object that overwrites a Teile record's artikelBez1 with the given string.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelBez1Setter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.artikelBez1 = v
    }
}
