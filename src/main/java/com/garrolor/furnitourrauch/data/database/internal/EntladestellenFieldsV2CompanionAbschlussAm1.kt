/*
 * Reads the abschlussAm timestamp from a record as an Instant getter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object EntladestellenFieldsV2CompanionAbschlussAm1 : (Entladestellen.Record) -> Instant {
    override fun invoke(r: Entladestellen.Record): Instant = r.abschlussAm
}
