/*
 * Reads the record's stellplatz String as a plain function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StellplatzGetter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record): String = r.stellplatz
}
