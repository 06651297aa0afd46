/*
 * Reads a record's state, a VerarbeitungsStatus.Variable, and returns that same object as a
 * function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal object StateGetter : (Teile.Record) -> VerarbeitungsStatus.Variable {
    override fun invoke(r: Teile.Record): VerarbeitungsStatus.Variable = r.state

}
