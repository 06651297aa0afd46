/*
 * Reads ptvTourId from the given record and returns it as a String.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object PtvIdGetter : ((Touren.Record) -> String) by ({ r ->
  r.ptvTourId
})
