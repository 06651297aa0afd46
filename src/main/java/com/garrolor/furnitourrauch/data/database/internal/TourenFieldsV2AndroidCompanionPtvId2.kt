/*
 * Sets a Touren record's ptvTourId to the given string, in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TourenFieldsV2AndroidCompanionPtvId2 : (Touren.Record, String) -> Unit {
    override fun invoke(r: Touren.Record, v: String) {
        r.ptvTourId = v
    }
}
