/*
 * Overwrites a record's anschlag string directly with the given value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AnschlagSetter : (Teile.Record, String) -> Unit {
    override fun invoke(record: Teile.Record, value: String) {
        record.anschlag = value
    }
}
