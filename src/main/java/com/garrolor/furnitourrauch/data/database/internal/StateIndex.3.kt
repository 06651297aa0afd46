/*
 * Finds where a converter for VerarbeitungsStatus.Variable values sits in the V5 field list, so it
 * is typed apart from the Int-based status converter; gives -1 when absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal object TeileV5StateIndex : (RecordFieldConverter<Teile.Record, VerarbeitungsStatus.Variable>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, VerarbeitungsStatus.Variable>) =
        Teile.Fields.V5.fields.indexOf(it)
}
