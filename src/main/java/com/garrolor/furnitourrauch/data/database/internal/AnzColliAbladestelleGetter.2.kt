/*
 * Returns a Teile record's anzColliAbladestelle value as a String, without modifying the record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileAnzColliAbladestelleGetter : Function1<Teile.Record, String> {
    override fun invoke(r: Teile.Record): String = r.anzColliAbladestelle
}
