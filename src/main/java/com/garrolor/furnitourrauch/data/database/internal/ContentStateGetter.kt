/*
 * Wraps reading an Entladestellen record's contentState in a function object and returns the
 * stored VerarbeitungsStatus.Variable as it is.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

private object ContentStateGetter : (Entladestellen.Record) -> VerarbeitungsStatus.Variable {
    override fun invoke(r: Entladestellen.Record): VerarbeitungsStatus.Variable {
        return r.contentState
    }
}
