/*
 * Getter function that returns a record's versandzielStrasse field unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VersandzielStrasseGetter : (Auftraege.Record) -> String {
    override fun invoke(record: Auftraege.Record): String = record.versandzielStrasse
}
