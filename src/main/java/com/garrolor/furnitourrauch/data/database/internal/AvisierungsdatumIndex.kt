/*
 * Returns where a converter sits in the V6 Entladestellen field list, found by equality, or -1 if
 * the list does not contain it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object AvisierungsdatumIndex : (RecordFieldConverter<Entladestellen.Record,Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Instant>): Int {
        return Entladestellen.Fields.V6.fields.indexOf(it)
    }
}
