/*
 * Assigns an integer to a record's teile, replacing the earlier value; pairs with
 * EntladestellenTeileGetter.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenTeileSetter : (Entladestellen.Record, Int) -> Unit {
    override fun invoke(record: Entladestellen.Record, teile: Int) {
        record.teile = teile
    }
}
