package com.garrolor.furnitourrauch.data.database.internal

/**
 * Reads the record's laufendeNummerLadeliste as a String, with no conversion to a number.
 */
internal object LaufendeNummerLadelisteGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record): String = r.laufendeNummerLadeliste

}
