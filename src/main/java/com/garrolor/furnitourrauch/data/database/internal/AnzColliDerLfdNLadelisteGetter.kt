package com.garrolor.furnitourrauch.data.database.internal

/**
 * Reads a record's anzColliDerLfdNLadeliste value, usable as a plain function.
 */
private object AnzColliDerLfdNLadelisteGetter : (Auftraege.Record) -> String by
	{ it.anzColliDerLfdNLadeliste }
