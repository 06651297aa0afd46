/*
 * Reads the record's actualAkID UUID; the declared result may be null.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object V4CEActualAkIDGetter : (Entladestellen.Record) -> UUID? {
    override fun invoke(r: Entladestellen.Record) = r.actualAkID
}
