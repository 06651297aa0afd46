/*
 * Gives the index of an Instant-typed converter, meant for avisierungsdatum, in the Fields.V4.CE
 * list of Entladestellen record fields.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Fields
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import org.threeten.bp.Instant

internal object EntladestellenV4CEAvisierungsdatumFieldIndex : (RecordFieldConverter<Record, Instant>) -> Int {
    /**
     * Any converter not found in that list maps to -1.
     */
    override fun invoke(it: RecordFieldConverter<Record, Instant>) = Fields.V4.CE.fields.indexOf(it)
}
