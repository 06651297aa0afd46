/*
 * Writes the given Int into the record's auftraege property as the setter.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenFieldsV2CompanionAuftraege2 : (Entladestellen.Record, Int) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Int) {
        r.auftraege = v
    }
}
