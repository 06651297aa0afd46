/*
 * Finds where an Instant converter sits in the V4 CE field list, comparing by equality; returns -1
 * when the list does not contain it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object V4CEAbschlussAmIndexOf : (RecordFieldConverter<Entladestellen.Record, Instant>) -> Int {
    override fun invoke(
        id: RecordFieldConverter<Entladestellen.Record, Instant>
    ) =  Entladestellen.Fields.V4.CE.fields.indexOf(id)
}
