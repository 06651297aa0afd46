/*
 * Reads the nullable wegbeschreibung2 value from an import record, unchanged.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object ImportAKV3Wegbeschreibung2Getter : (ImportAK.Record) -> String? {
    override fun invoke(record: ImportAK.Record): String? = record.wegbeschreibung2
}
