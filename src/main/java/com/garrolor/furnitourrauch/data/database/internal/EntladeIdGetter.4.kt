/*
 * Function object returning the entladeID UUID of an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object EntladeIdGetter : (Auftraege.Record) -> UUID {
    override fun invoke(r: Auftraege.Record): UUID = r.entladeID
}
