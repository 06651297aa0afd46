package com.garrolor.furnitourrauch.data.database.internal

/**
 * Writes a string into a record's wegbeschreibung2 field, usable as a function.
 */
private object Wegbeschreibung2Setter : (Auftraege.Record, String) -> Unit
	by { r, v -> r.wegbeschreibung2 = v }
