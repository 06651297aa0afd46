/*
 * Finds the position of a Boolean field converter within the Entladestellen V1 field list,
 * returning -1 when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object RampeVorhandenFieldIndex : (RecordFieldConverter<Entladestellen.Record, Boolean>) -> Int {
    override fun invoke(f: RecordFieldConverter<Entladestellen.Record, Boolean>): Int {
        return Entladestellen.Fields.V1.fields.indexOf(f)
    }
}
