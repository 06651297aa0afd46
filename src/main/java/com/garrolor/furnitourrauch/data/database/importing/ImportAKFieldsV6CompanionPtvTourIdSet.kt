/*
 * Overwrites the record's ptvTourId with the given String; the record changes in place and nothing
 * is returned.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

private object ImportAKFieldsV6CompanionPtvTourIdSet : (Record, String) -> Unit {
    override fun invoke(r: Record, v: String) {
        r.ptvTourId = v
    }
}
