/*
 * Finds where a BigDecimal field converter sits in the Entladestellen V5 field list, matched by
 * equals, with -1 if absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.math.BigDecimal

internal object KilogrammIndexOf :
    (RecordFieldConverter<Entladestellen.Record, BigDecimal>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, BigDecimal>) =
        Entladestellen.Fields.V5.fields.indexOf(it)

}
