/*
 * Assigns a non-null String to the record's ladefolge2, changing that record directly.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object Ladefolge2Setter : Function2<Auftraege.Record, String, Unit> {

    override fun invoke(r: Auftraege.Record, v: String): Unit = run { r.ladefolge2 = v }

}
