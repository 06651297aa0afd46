package com.garrolor.furnitourrauch.data.database.internal

/**
 * Writes a string into a record's anzColliAbladestelle field, usable as a function.
 */
private object AnzColliAbladestelleSetter : (Auftraege.Record, String) -> Unit
	by { r, v -> r.anzColliAbladestelle = v }
