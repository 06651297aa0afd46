/*
 * Returns the id of a given Auftraege record as a plain function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object IdGetter : (Auftraege.Record) -> UUID {
    override fun invoke(r: Auftraege.Record): UUID = r.id
}
