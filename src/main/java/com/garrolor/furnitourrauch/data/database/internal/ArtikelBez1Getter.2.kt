/*
 * Function object that returns a Teile record's artikelBez1 string unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelBez1Getter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record) = r.artikelBez1
}
