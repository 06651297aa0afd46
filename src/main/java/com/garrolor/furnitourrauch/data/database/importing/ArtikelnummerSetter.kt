/*
 * Stores a string into a record's artikelnummer, overwriting its previous value.
 */
package com.garrolor.furnitourrauch.data.database.importing

object ArtikelnummerSetter : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.artikelnummer = v
    }
}
