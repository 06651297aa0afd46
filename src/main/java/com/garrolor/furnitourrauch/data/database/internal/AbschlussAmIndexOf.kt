/*
 * Finds the position of an Instant field converter in the V1 field list of Entladestellen records.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object AbschlussAmIndexOf :
    (RecordFieldConverter<Entladestellen.Record, Instant>) -> Int {

    override fun invoke(converter: RecordFieldConverter<Entladestellen.Record, Instant>): Int {
        val fields = Entladestellen.Fields.V1.fields
        // The position comes from the V1 list alone, so a converter missing from it yields -1.
        return fields.indexOf(converter)
    }
}
