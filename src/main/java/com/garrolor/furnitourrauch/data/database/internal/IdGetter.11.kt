/*
 * Returns the record's UUID id as a callable function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object IdGetter: (Teile.Record) -> UUID {
    override fun invoke(r: Teile.Record) = r.id
}
