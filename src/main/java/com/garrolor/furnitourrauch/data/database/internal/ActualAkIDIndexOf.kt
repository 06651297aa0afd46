/*
 * Finds the position of a UUID field converter in the V1 field list of Entladestellen records.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.util.UUID

internal object ActualAkIDIndexOf :
    (RecordFieldConverter<Entladestellen.Record, UUID>) -> Int {

    override fun invoke(converter: RecordFieldConverter<Entladestellen.Record, UUID>): Int {
        val fields = Entladestellen.Fields.V1.fields
        // indexOf uses equality, so an unlisted converter gives -1 rather than an exception.
        return fields.indexOf(converter)
    }
}
