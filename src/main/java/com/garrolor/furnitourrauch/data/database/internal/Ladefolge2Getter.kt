/*
 * Returns the record's ladefolge2 as String?, so a null result is possible.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object Ladefolge2Getter : Function1<Auftraege.Record, String?> {

    override fun invoke(r: Auftraege.Record): String? = r.ladefolge2

}
