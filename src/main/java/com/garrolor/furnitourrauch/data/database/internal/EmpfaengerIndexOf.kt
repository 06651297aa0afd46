/*
 * Finds where a String field converter sits in the Entladestellen V5 field list, returning -1 if
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EmpfaengerIndexOf :
    (RecordFieldConverter<Entladestellen.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, String>) =
        Entladestellen.Fields.V5.fields.indexOf(it)

}
