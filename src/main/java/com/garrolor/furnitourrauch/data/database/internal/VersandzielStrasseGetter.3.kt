package com.garrolor.furnitourrauch.data.database.internal

/**
 * Reads a record's versandzielStrasse value, usable as a plain function.
 */
private object VersandzielStrasseGetter : (Auftraege.Record) -> String by
	{ it.versandzielStrasse }
