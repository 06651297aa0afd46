/*
 * Assigns the given Boolean to the nachlieferung flag of an Entladestellen record, mutating it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object NachlieferungSetter : (Record, Boolean) -> Unit {
    override fun invoke(r: Record, z: Boolean) { r.nachlieferung = z }
}
