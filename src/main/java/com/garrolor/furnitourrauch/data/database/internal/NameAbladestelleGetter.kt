/*
 * Returns the record's nameEntladestelle property as String?, so null may come back.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object NameAbladestelleGetter : Function1<Auftraege.Record, String?> {

    override fun invoke(r: Auftraege.Record): String? = r.nameEntladestelle

}
