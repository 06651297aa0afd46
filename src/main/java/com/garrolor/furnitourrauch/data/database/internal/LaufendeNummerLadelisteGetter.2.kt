/*
 * Reads a record's laufendeNummerLadeliste string and returns it unchanged as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileLaufendeNummerLadelisteGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record): String = r.laufendeNummerLadeliste

}
