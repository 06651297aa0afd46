/*
 * Finds where a Boolean converter sits in the Auftraege V1 field list, giving -1 when it is not
 * listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AbgearbeitetFieldIndex :
    (RecordFieldConverter<Auftraege.Record, Boolean>) -> Int {
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, Boolean>) =
        Auftraege.Fields.V1.fields.indexOf(it)
}
