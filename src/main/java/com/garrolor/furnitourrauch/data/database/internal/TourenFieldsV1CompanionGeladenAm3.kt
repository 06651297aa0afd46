/*
 * Finds a converter's position in the V1 Touren field list, compared by equality, giving -1 when
 * it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object TourenFieldsV1CompanionGeladenAm3 : (RecordFieldConverter<Touren.Record, Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<Touren.Record, Instant>) = Touren.Fields.V1.fields.indexOf(it)
}
