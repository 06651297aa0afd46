/*
 * Returns a record's auftragNr string unchanged, as a plain function from record to String.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object V3CEAuftragNrGetter : (Record) -> String by { it.auftragNr }
