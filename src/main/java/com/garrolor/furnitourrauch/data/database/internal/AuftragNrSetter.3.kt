/*
 * Overwrites auftragNr on the passed Auftraege.Record with the supplied String value, returning
 * nothing.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal val AuftragNrSetter: (Auftraege.Record, String) -> Unit = { r: Auftraege.Record, v: String -> r.auftragNr = v }
