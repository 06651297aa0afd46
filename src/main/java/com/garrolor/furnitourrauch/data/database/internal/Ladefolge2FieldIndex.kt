/*
 * Gives the index of a String field converter within Auftraege.Fields.V5.fields, or -1 if it is
 * not there.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object Ladefolge2FieldIndex : Function1<RecordFieldConverter<Auftraege.Record, String>, Int> {

    override fun invoke(it: RecordFieldConverter<Auftraege.Record, String>): Int =
        Auftraege.Fields.V5.fields.indexOf(it)

}
