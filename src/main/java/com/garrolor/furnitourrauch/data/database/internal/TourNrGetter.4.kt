/*
 * Reads tourNr from the given record and returns it as a String.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TourenTourNrGetter : ((Touren.Record) -> String) by ({ r ->
  r.tourNr
})
