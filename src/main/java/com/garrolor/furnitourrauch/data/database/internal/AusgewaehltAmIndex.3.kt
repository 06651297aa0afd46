/*
 * Finds a converter's position in Teile.Fields.V4.fields by equality, so the first equal entry
 * wins, and gives -1 when the converter is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object TeileV4AusgewaehltAmIndex : (RecordFieldConverter<Teile.Record, Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, Instant>) =
        Teile.Fields.V4.fields.indexOf(it)
}
