/*
 * Exposes reading a record's artikelnummer string as a reusable function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

object ArtikelnummerGetter : (ImportPS.Record) -> String {
    override fun invoke(r: ImportPS.Record) = r.artikelnummer
}
