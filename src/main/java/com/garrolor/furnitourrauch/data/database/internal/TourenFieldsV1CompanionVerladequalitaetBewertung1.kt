/*
 * Reads the integer verladequalitaetBewertung from a Touren record as a getter.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TourenFieldsV1CompanionVerladequalitaetBewertung1 : (Touren.Record) -> Int {
    override fun invoke(r: Touren.Record) = r.verladequalitaetBewertung
}
