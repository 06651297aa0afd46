/*
 * Overwrites email on the given Auftraege.Record with the supplied String, returning nothing.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal val EmailSetter: (Auftraege.Record, String) -> Unit = { r: Auftraege.Record, v: String -> r.email = v }
