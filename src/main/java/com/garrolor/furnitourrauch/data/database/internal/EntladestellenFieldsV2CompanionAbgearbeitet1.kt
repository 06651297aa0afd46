/*
 * Reports a record as abgearbeitet when its contentState says isVerarbeitet.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenFieldsV2CompanionAbgearbeitet1 : (Entladestellen.Record) -> Boolean {
    override fun invoke(r: Entladestellen.Record) = r.contentState.isVerarbeitet
}
