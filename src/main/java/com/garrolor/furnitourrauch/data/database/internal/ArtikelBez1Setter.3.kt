/*
 * Overwrites a Teile record's artikelBez1 property with the given String value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelBez1Setter : Function2<Teile.Record, String, Unit> {
    override fun invoke(r: Teile.Record, v: String) {
        r.artikelBez1 = v
    }
}
