/*
 * Assigns a VerarbeitungsStatus.Variable to a Teile record's state property, the same property
 * that TeileStateGetter reads back.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal object TeileStateSetter : (Teile.Record, VerarbeitungsStatus.Variable) -> Unit {
    override fun invoke(r: Teile.Record, v: VerarbeitungsStatus.Variable) {
        r.state = v
    }
}
