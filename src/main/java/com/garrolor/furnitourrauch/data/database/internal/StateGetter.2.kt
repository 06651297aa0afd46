/*
 * Returns the state of an Auftraege.Record as a VerarbeitungsStatus.Variable, wrapped in a
 * stateless function object that can be passed wherever a getter is expected.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal data object StateGetter : (Auftraege.Record) -> VerarbeitungsStatus.Variable {
    override fun invoke(record: Auftraege.Record): VerarbeitungsStatus.Variable =
        record.state
}
