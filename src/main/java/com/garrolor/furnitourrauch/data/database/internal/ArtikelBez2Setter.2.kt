/*
 * Function object that overwrites a Teile record's artikelBez2 with the given string.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelBez2Setter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.artikelBez2 = v
    }
}
