/*
 * Looks up the position of an Instant-typed converter, meant for ausgewaehltAm, within the
 * Fields.V4.CE field list of Entladestellen records.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Fields
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import org.threeten.bp.Instant

internal object EntladestellenV4CEAusgewaehltAmFieldIndex : (RecordFieldConverter<Record, Instant>) -> Int {
    /**
     * Returns -1 if the converter is absent from that list.
     */
    override fun invoke(it: RecordFieldConverter<Record, Instant>) = Fields.V4.CE.fields.indexOf(it)
}
