/*
 * Writes the passed String into buchstabenkuerzel of the given Auftraege.Record, returning Unit.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal val BuchstabenkuerzelSetter: (Auftraege.Record, String) -> Unit = { r: Auftraege.Record, v: String -> r.buchstabenkuerzel = v }
