/*
 * Function object that returns a Teile record's artikelKurzbez string unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelKurzbezGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record) = r.artikelKurzbez
}
