package com.garrolor.furnitourrauch.data.database.internal

/**
 * Writes a string into a record's versandzielPLZ field, usable as a function.
 */
private object VersandzielPLZSetter : (Auftraege.Record, String) -> Unit
	by { r, v -> r.versandzielPLZ = v }
