/*
 * Finds where a Boolean field converter sits in the Entladestellen V5 field list, returning -1 if
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object GesendetIndexOf :
    (RecordFieldConverter<Entladestellen.Record, Boolean>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Boolean>) =
        Entladestellen.Fields.V5.fields.indexOf(it)

}
