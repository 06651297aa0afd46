/*
 * Stores a string into a record's anzColliAbladestelle, overwriting whatever value it held.
 */
package com.garrolor.furnitourrauch.data.database.importing

object AnzColliAbladestelleSetter : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.anzColliAbladestelle = v
    }
}
