/*
 * Reads a record's versandzielName1 string as a function object for converters.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object VersandzielName1Getter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record) = r.versandzielName1
}
