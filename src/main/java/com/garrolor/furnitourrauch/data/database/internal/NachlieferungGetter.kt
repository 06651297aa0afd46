/*
 * Returns the stored nachlieferung flag of an Entladestellen record as a plain Boolean.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object NachlieferungGetter : (Record) -> Boolean {
    override fun invoke(r: Record): Boolean = r.nachlieferung
}
