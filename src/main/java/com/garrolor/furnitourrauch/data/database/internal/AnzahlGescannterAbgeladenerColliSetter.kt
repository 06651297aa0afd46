/*
 * Assigns a String to anzahlGescannterAbgeladenerColli of the given Auftraege.Record, changing
 * that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal val AnzahlGescannterAbgeladenerColliSetter: (Auftraege.Record, String) -> Unit = { r: Auftraege.Record, v: String -> r.anzahlGescannterAbgeladenerColli = v }
