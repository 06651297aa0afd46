/*
 * Reads the record's teile count for the V2 layout; the declared result may be null.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object V2TeileGetter : (Entladestellen.Record) -> Int? {
    override fun invoke(r: Entladestellen.Record) = r.teile
}
