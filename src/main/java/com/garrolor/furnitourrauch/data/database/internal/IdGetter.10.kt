/*
 * Returns the UUID held in a Teile record's id property.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object TeileIdGetter : (Teile.Record) -> UUID {
    override fun invoke(r: Teile.Record): UUID = r.id
}
