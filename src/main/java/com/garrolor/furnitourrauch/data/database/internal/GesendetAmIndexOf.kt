/*
 * Finds where an Instant field converter sits in the Entladestellen V5 field list, returning -1 if
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object GesendetAmIndexOf :
    (RecordFieldConverter<Entladestellen.Record, Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Instant>) =
        Entladestellen.Fields.V5.fields.indexOf(it)

}
