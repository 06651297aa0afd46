/*
 * Finds the index of an Instant field converter in Auftraege.Fields.V5.fields by equality, where
 * -1 means the converter is not listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

import org.threeten.bp.Instant

internal object AuftraegeV5ProdDatumFieldIndex : Function1<RecordFieldConverter<Auftraege.Record, Instant>, Int> {

    override fun invoke(it: RecordFieldConverter<Auftraege.Record, Instant>): Int =
        Auftraege.Fields.V5.fields.indexOf(it)

}
