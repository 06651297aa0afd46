/*
 * Returns the record's tourNr string as stored, without conversion.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object V2CeTourNrGetter : (Touren.Record) -> String {
    override fun invoke(p1: Touren.Record) = p1.tourNr
}
