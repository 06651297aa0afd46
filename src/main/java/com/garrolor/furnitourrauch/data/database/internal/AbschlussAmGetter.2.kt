/*
 * Function object that reads an Entladestellen record's abschlussAm value as a non-null Instant.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

private object AbschlussAmGetter : (Entladestellen.Record) -> Instant {
    override fun invoke(r: Entladestellen.Record): Instant {
        return r.abschlussAm
    }
}
