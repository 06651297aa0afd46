/*
 * Looks up an Int field converter's index in the V5 field list of Auftraege, where -1 means not
 * found.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV5KundeNrFieldIndex : Function1<RecordFieldConverter<Auftraege.Record, Int>, Int> {

    override fun invoke(it: RecordFieldConverter<Auftraege.Record, Int>): Int =
        Auftraege.Fields.V5.fields.indexOf(it)

}
