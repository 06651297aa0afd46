/*
 * Returns the gesendetAm timestamp, a threeten backport Instant, directly from an Entladestellen
 * record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

import org.threeten.bp.Instant

internal object GesendetAmGetter : (Record) -> Instant {
    override fun invoke(r: Record): Instant = r.gesendetAm
}
