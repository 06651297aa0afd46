/*
 * Writes a string into a record's ab field, usable as a function.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object AbSetter : (Auftraege.Record, String) -> Unit
	by { r, v -> r.ab = v }
