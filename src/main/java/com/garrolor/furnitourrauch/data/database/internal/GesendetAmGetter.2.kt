/*
 * Returns the record's gesendetAm Instant, for use where a getter function is expected.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object GesendetAmGetter : (Entladestellen.Record) -> Instant {
    override fun invoke(r: Entladestellen.Record) = r.gesendetAm
}
