/*
 * Takes a record and a value but changes neither of them.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object TabellenversionSetter : (Teile.Record, Int) -> Unit {
    override fun invoke(record: Teile.Record, value: Int) {
        // Read only
    }
}
