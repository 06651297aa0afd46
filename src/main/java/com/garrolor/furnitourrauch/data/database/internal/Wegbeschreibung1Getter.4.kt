/*
 * Getter function that returns a record's wegbeschreibung1 field unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object Wegbeschreibung1Getter : (Auftraege.Record) -> String {
    override fun invoke(record: Auftraege.Record): String = record.wegbeschreibung1
}
