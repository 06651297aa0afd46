/*
 * Reads buchstabenkuerzel from the given Auftraege.Record and hands it back as a String.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal val BuchstabenkuerzelGetter: (Auftraege.Record) -> String = { r: Auftraege.Record -> r.buchstabenkuerzel }
