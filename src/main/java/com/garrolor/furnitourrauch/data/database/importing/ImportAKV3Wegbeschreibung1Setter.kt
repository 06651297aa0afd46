/*
 * Stores the given non-null string in the record's wegbeschreibung1, replacing any earlier value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal  object ImportAKV3Wegbeschreibung1Setter : (ImportAK.Record, String) -> Unit {
    override fun invoke(record: ImportAK.Record, value: String) { record.wegbeschreibung1 = value }
}
