/*
 * Overwrites the record's statusText with the given string value on each call.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileStatusTextSetter : (Teile.Record, String) -> Unit by { r, v -> r.statusText = v }
