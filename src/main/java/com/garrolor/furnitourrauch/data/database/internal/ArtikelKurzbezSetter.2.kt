/*
 * Function object that overwrites a Teile record's artikelKurzbez with the given string.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelKurzbezSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.artikelKurzbez = v
    }
}
