package com.garrolor.furnitourrauch.data.database.internal

/**
 * Reads a record's anzColliAbladestelle value, usable as a plain function.
 */
private object AnzColliAbladestelleGetter : (Auftraege.Record) -> String by
	{ it.anzColliAbladestelle }
