/*
 * Reads the record's entladeID as a UUID, leaving the record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

private object EntladeIDGetter : (Auftraege.Record) -> UUID {
    override fun invoke(r: Auftraege.Record) = r.entladeID
}
