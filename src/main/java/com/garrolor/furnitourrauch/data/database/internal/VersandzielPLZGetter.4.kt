/*
 * Getter function that returns a record's versandzielPLZ field unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VersandzielPLZGetter : (Auftraege.Record) -> String {
    override fun invoke(record: Auftraege.Record): String = record.versandzielPLZ
}
