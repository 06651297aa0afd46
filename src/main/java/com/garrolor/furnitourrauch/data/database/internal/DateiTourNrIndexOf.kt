/*
 * Finds a String field converter's position in the V1 field list of Entladestellen records.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object DateiTourNrIndexOf :
    (RecordFieldConverter<Entladestellen.Record, String>) -> Int {

    override fun invoke(converter: RecordFieldConverter<Entladestellen.Record, String>): Int {
        val fields = Entladestellen.Fields.V1.fields
        // indexOf compares by equality and returns -1 for an unlisted converter.
        return fields.indexOf(converter)
    }
}
