/*
 * Looks up the position of an Instant field converter in Auftraege.Fields.V4.fields; indexOf
 * returns -1 when no equal entry exists.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object ProdDatumIndexOf : (RecordFieldConverter<Auftraege.Record, Instant>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Auftraege.Record, Instant>): Int =
        Auftraege.Fields.V4.fields.indexOf(converter)
}
