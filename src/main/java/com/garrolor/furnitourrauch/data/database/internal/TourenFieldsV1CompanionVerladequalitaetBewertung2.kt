/*
 * Assigns the given integer to a Touren record's verladequalitaetBewertung, changing the record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TourenFieldsV1CompanionVerladequalitaetBewertung2 : (Touren.Record, Int) -> Unit {
    override fun invoke(r: Touren.Record, i: Int) {
        r.verladequalitaetBewertung = i
    }
}
