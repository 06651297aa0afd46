/*
 * Reads abschlussAm as a non-null Instant, unlike the nullable getters nearby.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object V4CEAbschlussAmGetter : (Entladestellen.Record) -> Instant {
    override fun invoke(r: Entladestellen.Record): Instant = r.abschlussAm
}
