/*
 * Returns the record's ptvTourId string, acting as a getter function.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TourenFieldsV2AndroidCompanionPtvId1 : (Touren.Record) -> String {
    override fun invoke(r: Touren.Record) = r.ptvTourId
}
