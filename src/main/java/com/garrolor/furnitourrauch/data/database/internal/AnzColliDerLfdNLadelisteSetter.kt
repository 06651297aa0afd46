package com.garrolor.furnitourrauch.data.database.internal

/**
 * Writes a string into a record's anzColliDerLfdNLadeliste field, usable as a function.
 */
private object AnzColliDerLfdNLadelisteSetter : (Auftraege.Record, String) -> Unit
	by { r, v -> r.anzColliDerLfdNLadeliste = v }
