/*
 * Finds where a Boolean field converter sits in the V1 field list of Entladestellen records.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AbgearbeitetIndexOf :
    (RecordFieldConverter<Entladestellen.Record, Boolean>) -> Int {

    override fun invoke(converter: RecordFieldConverter<Entladestellen.Record, Boolean>): Int {
        val fields = Entladestellen.Fields.V1.fields
        // indexOf matches by equality and returns -1 when the converter is not listed.
        return fields.indexOf(converter)
    }
}
