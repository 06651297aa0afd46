/*
 * Reads the actualAkID UUID from a record as a field getter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object EntladestellenFieldsV2CompanionActualAkID1 : (Entladestellen.Record) -> UUID {
    override fun invoke(r: Entladestellen.Record) = r.actualAkID
}
