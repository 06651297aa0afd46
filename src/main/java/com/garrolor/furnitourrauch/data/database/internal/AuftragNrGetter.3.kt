/*
 * Returns the auftragNr String held by the given Auftraege.Record, leaving the record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal val AuftragNrGetter: (Auftraege.Record) -> String = { r: Auftraege.Record -> r.auftragNr }
