/*
 * Overwrites a Teile record's akID property with the given UUID value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object AkIdSetter : Function2<Teile.Record, UUID, Unit> {
    override fun invoke(r: Teile.Record, v: UUID) {
        r.akID = v
    }
}
