/*
 * Assigns an integer to a record's status, replacing the earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenStatusSetter : (Entladestellen.Record, Int) -> Unit {
    override fun invoke(record: Entladestellen.Record, status: Int) {
        record.status = status
    }
}
