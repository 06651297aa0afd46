/*
 * Reads ladefolge from an ImportAK.Record as a nullable Int, packaged as a function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object LadefolgeGetter : (ImportAK.Record) -> Int? {
    override fun invoke(record: ImportAK.Record) = record.ladefolge
}
