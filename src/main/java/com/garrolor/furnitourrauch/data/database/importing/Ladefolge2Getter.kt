/*
 * Reads ladefolge2 from an ImportAK.Record as a nullable String, packaged as a function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object Ladefolge2Getter : (ImportAK.Record) -> String? {
    override fun invoke(record: ImportAK.Record) = record.ladefolge2
}
