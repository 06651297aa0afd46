/*
 * Overwrites the record's actualAkID with the given UUID as the field setter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object EntladestellenFieldsV2CompanionActualAkID2 : (Entladestellen.Record, UUID) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: UUID) {
        r.actualAkID = v
    }
}
