/*
 * Assigns the given integer to the record's status property, overwriting the previous value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileStatusSetter : (Teile.Record, Int) -> Unit by { r, i -> r.status = i }
