/*
 * Replaces a record's dateiTourNr with the given string, the counterpart of DateiTourNrGetter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object DateiTourNrSetter : (Record, String) -> Unit {
    override fun invoke(r: Record, v: String) {
        r.dateiTourNr = v
    }
}
