/*
 * Locates a VerarbeitungsStatus.Variable field converter within the V6 field list of
 * Entladestellen and returns its position.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal object StateIndex :
    (RecordFieldConverter<Entladestellen.Record, VerarbeitungsStatus.Variable>) -> Int {
    /**
     * indexOf returns -1 when the converter is not in that list.
     */
    override fun invoke(field: RecordFieldConverter<Entladestellen.Record, VerarbeitungsStatus.Variable>): Int =
        Entladestellen.Fields.V6.fields.indexOf(field)
}
