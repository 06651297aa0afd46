package com.garrolor.furnitourrauch.data.database.internal

/**
 * Reads a record's wegbeschreibung1 value, usable as a plain function.
 */
private object Wegbeschreibung1Getter : (Auftraege.Record) -> String by
	{ it.wegbeschreibung1 }
