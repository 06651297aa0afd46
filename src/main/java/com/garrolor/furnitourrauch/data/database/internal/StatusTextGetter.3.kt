/*
 * Function object that reads the statusText String from an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object StatusTextGetter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record) = r.statusText
}
