/*
 * Writes an Int into a record's auftraege field, overwriting whatever value it held.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object AuftraegeSetter : (Record, Int) -> Unit {
    override fun invoke(r: Record, i: Int) {
        r.auftraege = i
    }
}
