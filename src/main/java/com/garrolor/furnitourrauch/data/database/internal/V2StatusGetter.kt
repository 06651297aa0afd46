/*
 * Reads the status of an Entladestellen.Record for the V2 layout.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V2StatusGetter : (Entladestellen.Record) -> Int? {
    override fun invoke(r: Entladestellen.Record) = r.status
}
