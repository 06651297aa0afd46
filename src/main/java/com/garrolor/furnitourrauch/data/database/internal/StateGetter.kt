/*
 * Returns the record's state as a VerarbeitungsStatus.Variable, so code holding only a function
 * value can read it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal object StateGetter : (Auftraege.Record) -> VerarbeitungsStatus.Variable {
    override fun invoke(r: Auftraege.Record): VerarbeitungsStatus.Variable = r.state
}
