/*
 * Reads the email String from an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EmailGetter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record) = r.email
}
