/*
 * Overwrites a Teile record's artikelBez2 property with the given String value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object ArtikelBez2Setter : Function2<Teile.Record, String, Unit> {
    override fun invoke(r: Teile.Record, v: String) {
        r.artikelBez2 = v
    }
}
