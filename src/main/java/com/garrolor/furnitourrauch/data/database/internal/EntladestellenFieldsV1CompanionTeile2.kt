/*
 * Writes the given Int into the record's teile property as the field setter.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenFieldsV1CompanionTeile2 : (Entladestellen.Record, Int) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Int) {
        r.teile = v
    }
}
