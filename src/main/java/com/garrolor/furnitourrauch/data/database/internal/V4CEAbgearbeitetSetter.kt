/*
 * Turns a Boolean into a Filling value through iif, choosing between Filling.Full and
 * Filling.Empty, and applies it to the record's contentState with setByFilling.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.data.database.states.Filling

internal object V4CEAbgearbeitetSetter : (Entladestellen.Record, Boolean) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Boolean) {
        r.contentState.setByFilling(v.iif(Filling.Full, Filling.Empty))
    }
}
