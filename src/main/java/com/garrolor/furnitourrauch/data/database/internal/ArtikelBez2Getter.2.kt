/*
 * Function object that returns a Teile record's artikelBez2 string unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelBez2Getter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record) = r.artikelBez2
}
