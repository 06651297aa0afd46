/*
 * Overwrites a Touren record's verladequalitaetBemerkung with the given string, changing the
 * record itself.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TourenFieldsV1CompanionVerladequalitaetBemerkung2 : (Touren.Record, String) -> Unit {
    override fun invoke(r: Touren.Record, v: String) {
        r.verladequalitaetBemerkung = v
    }
}
