/*
 * Overwrites a record's auftragNr with the given string; no validation or trimming happens here.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object V3CEAuftragNrSetter : (Record, String) -> Unit by { r, s -> r.auftragNr = s }
