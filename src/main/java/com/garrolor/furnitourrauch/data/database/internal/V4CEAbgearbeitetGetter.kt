/*
 * Reports whether the record's contentState counts as isVerarbeitet, for V4 CE rows.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V4CEAbgearbeitetGetter : (Entladestellen.Record) -> Boolean? {
    override fun invoke(r: Entladestellen.Record) = r.contentState.isVerarbeitet
}
