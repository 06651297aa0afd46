/*
 * Reads the nullable wegbeschreibung1 value from an import record, unchanged.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object ImportAKV3Wegbeschreibung1Getter : (ImportAK.Record) -> String? {
    override fun invoke(record: ImportAK.Record): String? = record.wegbeschreibung1
}
