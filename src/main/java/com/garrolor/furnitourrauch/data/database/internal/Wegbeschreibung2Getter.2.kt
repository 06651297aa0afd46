package com.garrolor.furnitourrauch.data.database.internal

/**
 * Reads a record's wegbeschreibung2 value, usable as a plain function.
 */
private object Wegbeschreibung2Getter : (Auftraege.Record) -> String by
	{ it.wegbeschreibung2 }
