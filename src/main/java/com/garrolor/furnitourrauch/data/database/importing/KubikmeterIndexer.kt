/*
 * Looks up a BigDecimal converter's position in ImportAK's V4 field list by equality, returning -1
 * if it is absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

import java.math.BigDecimal

internal object KubikmeterIndexer : (RecordFieldConverter<ImportAK.Record, BigDecimal>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, BigDecimal>) = ImportAK.Fields.V4.fields.indexOf(it)
}
