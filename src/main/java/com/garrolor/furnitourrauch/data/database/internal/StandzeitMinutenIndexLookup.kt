/*
 * Gives the position of an Int field converter within Entladestellen.Fields.V2.fields, matched by
 * equals, or -1 if it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object StandzeitMinutenIndexLookup : (RecordFieldConverter<Entladestellen.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Int>): Int {
        return Entladestellen.Fields.V2.fields.indexOf(it)
    }
}
