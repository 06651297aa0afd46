/*
 * Returns the zero-based slot of an Int converter within the V3 CE fields.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV3CELadefolgeIndex : (RecordFieldConverter<Auftraege.Record, Int>) -> Int {
    /**
     * The first equal entry wins, and a converter not listed yields -1.
     */
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, Int>) =
        Auftraege.Fields.V3.CE.fields.indexOf(it)
}
