/*
 * Finds the position of a String field converter within the V5 field list of Auftraege, returning
 * -1 when absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object KommName2FieldIndex : Function1<RecordFieldConverter<Auftraege.Record, String>, Int> {

    override fun invoke(it: RecordFieldConverter<Auftraege.Record, String>): Int =
        Auftraege.Fields.V5.fields.indexOf(it)

}
