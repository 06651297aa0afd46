/*
 * Finds where a UUID field converter sits in the Entladestellen V5 field list, returning -1 when
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.util.UUID

internal object IdIndexOf :
    (RecordFieldConverter<Entladestellen.Record, UUID>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, UUID>) =
        Entladestellen.Fields.V5.fields.indexOf(it)

}
