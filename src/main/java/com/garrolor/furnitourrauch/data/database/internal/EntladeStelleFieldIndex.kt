/*
 * Finds an Int converter's position in Auftraege.Fields.V2.fields by indexOf, which yields -1 when
 * it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladeStelleFieldIndex : (RecordFieldConverter<Auftraege.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, Int>) =
        Auftraege.Fields.V2.fields.indexOf(it)
}
