/*
 * Looks up a converter's position in the V6 Entladestellen field list by equality, and gives -1
 * when the list holds no equal converter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object EntladestellenV6AusgewaehltAmIndex : (RecordFieldConverter<Entladestellen.Record,Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Instant>): Int {
        return Entladestellen.Fields.V6.fields.indexOf(it)
    }
}
