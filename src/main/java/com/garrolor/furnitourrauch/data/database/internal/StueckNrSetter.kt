/*
 * Overwrites the record's stueckNr with the given integer on each call.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StueckNrSetter : (Teile.Record, Int) -> Unit by { r, i -> r.stueckNr = i }
