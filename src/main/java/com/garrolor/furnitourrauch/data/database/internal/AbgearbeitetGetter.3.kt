/*
 * Reads whether a record counts as processed, using the isVerarbeitet flag on its state.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileAbgearbeitetGetter : (Teile.Record) -> Boolean {
    override fun invoke(record: Teile.Record) = record.state.isVerarbeitet
}
