/*
 * Function object that reads the stellplatz String from an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object StellplatzGetter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record) = r.stellplatz
}
