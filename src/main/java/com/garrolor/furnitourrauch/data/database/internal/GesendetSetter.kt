package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

/**
 * Accepts a value only to satisfy the setter shape; the record stays unchanged.
 */
internal object GesendetSetter : (Record, Boolean) -> Unit {
    override fun invoke(record: Record, z: Boolean) {
        // derived from the content state; written values are ignored
    }
}
