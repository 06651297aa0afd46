/*
 * Function object that overwrites a Teile record's akID with the given UUID.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object AkIdSetter : (Teile.Record, UUID) -> Unit {
    override fun invoke(r: Teile.Record, v: UUID) {
        r.akID = v
    }
}
