/*
 * Reads verladequalitaetBemerkung from a Touren record as a getter function.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TourenFieldsV1CompanionVerladequalitaetBemerkung1 : (Touren.Record) -> String {
    override fun invoke(r: Touren.Record) = r.verladequalitaetBemerkung
}
