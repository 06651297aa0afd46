/*
 * Overwrites a Teile record's anzColliAbladestelle property with the given String value, in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileAnzColliAbladestelleSetter : Function2<Teile.Record, String, Unit> {
    override fun invoke(r: Teile.Record, v: String) {
        r.anzColliAbladestelle = v
    }
}
