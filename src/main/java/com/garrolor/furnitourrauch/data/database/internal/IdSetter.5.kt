/*
 * Assigns the given UUID to the id property of an Entladestellen record, mutating it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

import java.util.UUID

internal object EntladestellenIdSetter : (Record, UUID) -> Unit {
    override fun invoke(r: Record, v: UUID) { r.id = v }
}
