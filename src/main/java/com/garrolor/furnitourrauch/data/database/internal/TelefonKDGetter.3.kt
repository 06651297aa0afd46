/*
 * Reads a record's telefonKD string as a function object usable by converters.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TelefonKDGetter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record) = r.telefonKD
}
