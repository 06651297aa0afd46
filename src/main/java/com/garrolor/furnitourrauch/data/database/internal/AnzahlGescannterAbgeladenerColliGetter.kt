/*
 * Reads anzahlGescannterAbgeladenerColli from an Auftraege.Record and returns it as a String.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal val AnzahlGescannterAbgeladenerColliGetter: (Auftraege.Record) -> String = { r: Auftraege.Record -> r.anzahlGescannterAbgeladenerColli }
