/*
 * Returns where an Instant converter sits in Auftraege.Fields.V2 fields via indexOf. Equality
 * decides the match, and a converter missing from the list gives -1.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

import org.threeten.bp.Instant

internal object ProdDatumIndex : (RecordFieldConverter<Auftraege.Record, Instant>) -> Int{
    override fun invoke(converter: RecordFieldConverter<Auftraege.Record, Instant>): Int
        = Auftraege.Fields.V2.Companion.fields.indexOf(converter)
}
