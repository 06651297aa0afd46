/*
 * Getter function that returns a record's wegbeschreibung2 field unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object Wegbeschreibung2Getter : (Auftraege.Record) -> String {
    override fun invoke(record: Auftraege.Record): String = record.wegbeschreibung2
}
