/*
 * Reads the auftraege count from a record as an Int getter.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenFieldsV2CompanionAuftraege1 : (Entladestellen.Record) -> Int {
    override fun invoke(r: Entladestellen.Record) = r.auftraege
}
