/*
 * Reads the record's statusText for the V2 layout; the declared result may be null.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V2StatusTextGetter : (Entladestellen.Record) -> String? {
    override fun invoke(r: Entladestellen.Record) = r.statusText
}
