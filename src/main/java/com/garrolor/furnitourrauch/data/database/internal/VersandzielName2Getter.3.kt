/*
 * Reads a record's versandzielName2 string as a function object for converters.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object VersandzielName2Getter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record) = r.versandzielName2
}
