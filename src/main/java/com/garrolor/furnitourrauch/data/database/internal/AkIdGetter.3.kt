/*
 * Returns a Teile record's akID value as a UUID, without modifying the record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object AkIdGetter : Function1<Teile.Record, UUID> {
    override fun invoke(r: Teile.Record): UUID = r.akID
}
