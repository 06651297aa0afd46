/*
 * Reads a record's gesendetAm timestamp as a non-null Instant, passing the stored value through.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import org.threeten.bp.Instant

internal object GesendetAmGetter : (Record) -> Instant {
    override fun invoke(r: Record): Instant = r.gesendetAm
}
