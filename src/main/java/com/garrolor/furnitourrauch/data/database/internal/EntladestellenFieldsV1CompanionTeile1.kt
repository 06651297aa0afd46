/*
 * Reads the teile count from a record as an Int field getter.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenFieldsV1CompanionTeile1 : (Entladestellen.Record) -> Int {
    override fun invoke(r: Entladestellen.Record) = r.teile
}
