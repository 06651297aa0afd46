/*
 * Reads the record's email as a String, leaving the record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object EmailGetter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record) = r.email
}
