/*
 * Finds a BigDecimal converter's position in the Entladestellen V6 field list by equality;
 * List.indexOf returns -1 when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.math.BigDecimal

internal object EntladestellenV6KubikmeterIndex  : (RecordFieldConverter<Entladestellen.Record, BigDecimal>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, BigDecimal>) = Entladestellen.Fields.V6.fields.indexOf(it)
}
