/*
 * Finds an Int field converter's position in the V1 field list of Entladestellen records.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeIndexOf : (RecordFieldConverter<Entladestellen.Record, Int>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Entladestellen.Record, Int>): Int {
        val fields = Entladestellen.Fields.V1.fields
        // An unlisted converter yields -1 from indexOf.
        return fields.indexOf(converter)
    }
}
