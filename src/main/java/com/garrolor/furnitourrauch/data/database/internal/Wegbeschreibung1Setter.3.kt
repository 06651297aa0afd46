package com.garrolor.furnitourrauch.data.database.internal

/**
 * Writes a string into a record's wegbeschreibung1 field, usable as a function.
 */
private object Wegbeschreibung1Setter : (Auftraege.Record, String) -> Unit
	by { r, v -> r.wegbeschreibung1 = v }
