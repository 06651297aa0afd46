package com.garrolor.furnitourrauch.data.database.internal

/**
 * Writes a string into a record's versandzielStrasse field, usable as a function.
 */
private object VersandzielStrasseSetter : (Auftraege.Record, String) -> Unit
	by { r, v -> r.versandzielStrasse = v }
