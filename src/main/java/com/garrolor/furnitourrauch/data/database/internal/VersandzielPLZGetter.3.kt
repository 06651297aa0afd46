package com.garrolor.furnitourrauch.data.database.internal

/**
 * Reads a record's versandzielPLZ value, usable as a plain function.
 */
private object VersandzielPLZGetter : (Auftraege.Record) -> String by
	{ it.versandzielPLZ }
