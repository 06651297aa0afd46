/*
 * Reads the record's statusText String as a plain function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusTextGetter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record): String = r.statusText
}
