/*
 * Function object returning a record's actualAkID, which may be null, as UUID.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

private object ActualAkIdGetter : (Entladestellen.Record) -> UUID? {
    override fun invoke(r: Entladestellen.Record): UUID? {
        return r.actualAkID
    }
}
