/*
 * Finds where a BigDecimal field converter sits in Entladestellen.Fields.V2.fields by equality,
 * giving -1 when that list does not contain it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.math.BigDecimal

internal object KubikmeterIndexLookup : (RecordFieldConverter<Entladestellen.Record, BigDecimal>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, BigDecimal>): Int {
        return Entladestellen.Fields.V2.fields.indexOf(it)
    }
}
