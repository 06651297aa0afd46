/*
 * Gives the zero-based position of an Instant field converter in the V3 CE field list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object AuftraegeV3CEProdDatumIndex : (RecordFieldConverter<Auftraege.Record, Instant>) -> Int {
    /**
     * A converter not in that list yields -1.
     */
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, Instant>) =
        Auftraege.Fields.V3.CE.fields.indexOf(it)
}
