/*
 * Returns the UUID id property of an Entladestellen record as it is stored.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

import java.util.UUID

internal object EntladestellenIdGetter : (Record) -> UUID {
    override fun invoke(r: Record): UUID = r.id
}
