/*
 * Assigns the given Int to a record's dateiZeile; no range check, so zero or negatives pass.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object V3CEDateiZeileSetter : (Record, Int) -> Unit by { r, i -> r.dateiZeile = i }
