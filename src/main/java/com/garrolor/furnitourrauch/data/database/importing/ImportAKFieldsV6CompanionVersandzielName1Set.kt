/*
 * Stores the given String in the record's versandzielName1, overwriting whatever value was there
 * before.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

private object ImportAKFieldsV6CompanionVersandzielName1Set : (Record, String) -> Unit {
    override fun invoke(r: Record, v: String) {
        r.versandzielName1 = v
    }
}
