/*
 * Finds the artikelBez1 converter's position in the Teile V5 field list by equality, returning the
 * first match or -1 when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV5ArtikelBez1Index : Function1<RecordFieldConverter<Teile.Record, String>, Int> {
    override fun invoke(it: RecordFieldConverter<Teile.Record, String>): Int =
        Teile.Fields.V5.fields.indexOf(it)
}
