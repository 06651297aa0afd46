/*
 * Returns the record's laufendeNummerLadeliste as String?, so the result may be null.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object LaufendeNummerLadelisteGetter : Function1<Auftraege.Record, String?> {

    override fun invoke(r: Auftraege.Record): String? = r.laufendeNummerLadeliste

}
