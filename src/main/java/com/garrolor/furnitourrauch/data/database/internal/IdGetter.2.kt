/*
 * Reads the record's id as a UUID, leaving the record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

private object IdGetter : (Auftraege.Record) -> UUID {
    override fun invoke(r: Auftraege.Record) = r.id
}
