/*
 * Writes the given String into the record's tourNr, which changes the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TourenTourNrSetter : ((Touren.Record, String) -> Unit) by ({ r, v ->
  r.tourNr = v
})
