/*
 * Looks up the position of a state field converter in the V4 field list of Teile records; indexOf
 * compares by equality and yields -1 if the converter is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal object TeileV4StateIndex : (RecordFieldConverter<Teile.Record, VerarbeitungsStatus.Variable>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, VerarbeitungsStatus.Variable>) =
        Teile.Fields.V4.fields.indexOf(it)
}
