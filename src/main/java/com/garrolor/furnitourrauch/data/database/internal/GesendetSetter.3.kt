package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

// The sent flag comes from the content state, so written values are ignored.
internal object GesendetSetter : (Record, Boolean) -> Unit {
    /**
     * A later read still returns contentState.isGesendet, not the value passed in here.
     */
    override fun invoke(record: Record, gesendet: Boolean) = Unit
}
