/*
 * Overwrites a record's dateiTourNr with the given string, with no validation or trimming applied.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object V3CEDateiTourNrSetter : (Record, String) -> Unit by { r, s -> r.dateiTourNr = s }
