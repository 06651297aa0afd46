/*
 * Overwrites a record's avisierungsdatum with the given Instant; AvisierungsdatumGetter reads the
 * same field back.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import org.threeten.bp.Instant

internal object AvisierungsdatumSetter : (Record, Instant) -> Unit {
    override fun invoke(r: Record, v: Instant) {
        r.avisierungsdatum = v
    }
}
