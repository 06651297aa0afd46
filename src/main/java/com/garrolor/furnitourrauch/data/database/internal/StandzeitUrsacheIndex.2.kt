/*
 * Finds the position of a String field converter within the V6 field list of Entladestellen;
 * indexOf yields -1 when the converter is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladestellenV6StandzeitUrsacheIndex : (RecordFieldConverter<Entladestellen.Record, String>) -> Int {
    override fun invoke(field: RecordFieldConverter<Entladestellen.Record, String>): Int =
        Entladestellen.Fields.V6.fields.indexOf(field)
}
