/*
 * Reads the gesendetAm Instant of an Entladestellen record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object GesendetAmGetter : (Entladestellen.Record) -> Instant {
    override fun invoke(r: Entladestellen.Record) = r.gesendetAm
}
