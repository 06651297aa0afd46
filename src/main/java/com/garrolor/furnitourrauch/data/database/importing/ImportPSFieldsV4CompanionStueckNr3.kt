/*
 * Gives the index of an Int field converter within ImportPS.Fields.V4.fields, where indexOf yields
 * -1 for a converter that is not listed.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object ImportPSFieldsV4CompanionStueckNr3 : (RecordFieldConverter<ImportPS.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportPS.Record, Int>): Int = ImportPS.Fields.V4.fields.indexOf(it)
}
