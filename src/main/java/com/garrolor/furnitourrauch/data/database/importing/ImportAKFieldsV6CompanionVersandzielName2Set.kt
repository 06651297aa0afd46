/*
 * Stores the given String in the record's versandzielName2, overwriting whatever value was there
 * before.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

private object ImportAKFieldsV6CompanionVersandzielName2Set : (Record, String) -> Unit {
    override fun invoke(r: Record, v: String) {
        r.versandzielName2 = v
    }
}
