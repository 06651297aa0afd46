/*
 * Reads a record's versandzielOrt string as a function object usable by converters.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object VersandzielOrtGetter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record) = r.versandzielOrt
}
