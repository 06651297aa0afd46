/*
 * Locates a String-typed converter, meant for dateiTourNr, in the Fields.V4.CE field list of
 * Entladestellen records.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Fields
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object EntladestellenV4CEDateiTourNrFieldIndex : (RecordFieldConverter<Record, String>) -> Int {
    /**
     * Yields -1 for a converter outside that list.
     */
    override fun invoke(it: RecordFieldConverter<Record, String>) = Fields.V4.CE.fields.indexOf(it)
}
