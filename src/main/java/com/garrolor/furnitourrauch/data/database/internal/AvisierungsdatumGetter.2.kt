/*
 * Reads a record's avisierungsdatum as a non-null Instant, handing back the stored value
 * unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import org.threeten.bp.Instant

internal object AvisierungsdatumGetter : (Record) -> Instant {
    override fun invoke(r: Record): Instant = r.avisierungsdatum
}
