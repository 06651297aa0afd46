/*
 * Stores the given String in the record's nameAbladestelle, overwriting whatever value the record
 * held before.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

private object ImportAKFieldsV6CompanionNameAbladestelleSet : (Record, String) -> Unit {
    override fun invoke(r: Record, v: String) {
        r.nameAbladestelle = v
    }
}
