/*
 * Writes the given Instant into a record's gesendetAm field, paired with GesendetAmGetter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import org.threeten.bp.Instant

internal object GesendetAmSetter : (Record, Instant) -> Unit {
    override fun invoke(r: Record, v: Instant) {
        r.gesendetAm = v
    }
}
