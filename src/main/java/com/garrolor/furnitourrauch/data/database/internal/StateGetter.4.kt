/*
 * Returns a Teile record's state as a VerarbeitungsStatus.Variable, so it can be passed wherever a
 * plain function is expected.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal object TeileStateGetter : (Teile.Record) -> VerarbeitungsStatus.Variable {
    override fun invoke(r: Teile.Record) = r.state
}
