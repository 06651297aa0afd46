/*
 * Returns the dateiTourNr string held on a record, unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object DateiTourNrGetter : (Record) -> String {
    override fun invoke(r: Record): String = r.dateiTourNr
}
