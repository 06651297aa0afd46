/*
 * Reads a record's telefonVA string as a function object usable by converters.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TelefonVAGetter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record) = r.telefonVA
}
