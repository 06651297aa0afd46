/*
 * Returns a record's contentState as is, giving the VerarbeitungsStatus.Variable value for the
 * matching field converter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal object EntladestellenStateGetter : (Entladestellen.Record) -> VerarbeitungsStatus.Variable {
    override fun invoke(record: Entladestellen.Record): VerarbeitungsStatus.Variable = record.contentState
}
