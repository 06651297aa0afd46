/*
 * Assigns a non-null String to the record's nameEntladestelle property, changing that record
 * directly.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object NameAbladestelleSetter : Function2<Auftraege.Record, String, Unit> {

    override fun invoke(r: Auftraege.Record, v: String): Unit = run { r.nameEntladestelle = v }

}
