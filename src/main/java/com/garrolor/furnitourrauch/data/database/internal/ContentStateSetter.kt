/*
 * Function object that assigns the given VerarbeitungsStatus.Variable to a record's contentState,
 * changing the passed record in place and returning nothing.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

private object ContentStateSetter : (Entladestellen.Record, VerarbeitungsStatus.Variable) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: VerarbeitungsStatus.Variable) {
        r.contentState = v
    }
}
