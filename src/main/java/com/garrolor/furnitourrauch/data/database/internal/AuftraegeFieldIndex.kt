/*
 * Finds where a given Record field converter sits in the Fields.V4.CE field list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Fields
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object AuftraegeFieldIndex : (RecordFieldConverter<Record, Int>) -> Int {
    /**
     * A converter missing from that list yields -1.
     */
    override fun invoke(it: RecordFieldConverter<Record, Int>) = Fields.V4.CE.fields.indexOf(it)
}
