/*
 * Stores a VerarbeitungsStatus.Variable into a record's contentState, replacing the previous
 * value; the counterpart of EntladestellenStateGetter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal object EntladestellenStateSetter : (Entladestellen.Record, VerarbeitungsStatus.Variable) -> Unit {
    override fun invoke(record: Entladestellen.Record, state: VerarbeitungsStatus.Variable) {
        record.contentState = state
    }
}
