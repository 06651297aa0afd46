/*
 * Looks up an Int field converter's position in the V3 CE field list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV3CEKundeNrIndex : (RecordFieldConverter<Auftraege.Record, Int>) -> Int {
    /**
     * indexOf matches by equals; an unlisted converter gives -1.
     */
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, Int>) =
        Auftraege.Fields.V3.CE.fields.indexOf(it)
}
