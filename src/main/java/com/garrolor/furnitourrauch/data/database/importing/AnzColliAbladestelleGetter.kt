/*
 * Exposes reading a record's anzColliAbladestelle string as a function object for reuse.
 */
package com.garrolor.furnitourrauch.data.database.importing

object AnzColliAbladestelleGetter : (ImportPS.Record) -> String {
    override fun invoke(r: ImportPS.Record) = r.anzColliAbladestelle
}
