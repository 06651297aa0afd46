/*
 * Reads the record's auftraege count; the declared result may be null.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V4CEAuftraegeGetter : (Entladestellen.Record) -> Int? {
    override fun invoke(r: Entladestellen.Record) = r.auftraege
}
