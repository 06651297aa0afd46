/*
 * Function object that returns a Teile record's akID UUID unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object AkIdGetter : (Teile.Record) -> UUID {
    override fun invoke(r: Teile.Record) = r.akID
}
